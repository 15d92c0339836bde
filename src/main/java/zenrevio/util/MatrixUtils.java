package zenrevio.util;

import zenrevio.data.Complex;
import zenrevio.data.Matrix;
import zenrevio.data.Series;
import zenrevio.data.impl.ComplexNumber;
import zenrevio.data.impl.MatrixImpl;

/**
 * Operations with matrix.
 */
public class MatrixUtils {

    /**
     * Summary of arguments matrix.
     * Works only for matrix with same number of rows and columns.
     */
    public static Matrix add(Matrix a, Matrix b) {
        if(a.getRowNumber() != b.getRowNumber() || a.getColumnNumber() != b.getColumnNumber()) {
            throw new UnsupportedOperationException(
                    "Add operation is possible only for two matrix with same number of rows and columns");
        }
        Matrix result = new MatrixImpl(a.getRowNumber(), a.getColumnNumber());
        for(int i=0; i<a.getRowNumber(); i++) {
            for(int j=0; j<a.getColumnNumber(); j++) {
                result.setCell(i, j, ComplexUtils.add(a.getCell(i, j), b.getCell(i, j)));
            }
        }
        return result;
    }

    /**
     * Subtract matrix b from matrix a.
     * Operation is possible only if matrix a and matrix b have same number of rows and columns.
     */
    public static Matrix subtract(Matrix a, Matrix b) {
        if(a.getRowNumber() != b.getRowNumber() || a.getColumnNumber() != b.getColumnNumber()) {
            throw new UnsupportedOperationException(
                    "Subtract operation is possible only for two matrix with same number of rows and columns");
        }
        Matrix result = new MatrixImpl(a.getRowNumber(), a.getColumnNumber());
        for(int i=0; i<a.getRowNumber(); i++) {
            for(int j=0; j<a.getColumnNumber(); j++) {
                result.setCell(i, j, ComplexUtils.subtract(a.getCell(i, j), b.getCell(i, j)));
            }
        }
        return result;
    }

    /**
     * Multiplication of matrix a and matrix b.
     */
    public static Matrix multiply(Matrix a, Matrix b) {
        if(a.getColumnNumber() != b.getRowNumber()) {
            throw new UnsupportedOperationException(
                    "Columns number of matrix a must be equals to row number of matrix b");
        }
        // The shared inner dimension: for a 2x3 times 3x4 product, n is 3 and the result is 2x4.
        final int n = a.getColumnNumber(); // row/column multiply cycle count
        Matrix result = new MatrixImpl(a.getRowNumber(), b.getColumnNumber());
        for(int i=0; i<a.getRowNumber(); i++) {
            for(int j=0; j<b.getColumnNumber(); j++) {
                // A new zero sum is made for each result cell so that dot products never carry
                // over between cells.
                Complex sum = new ComplexNumber();
                Series rowA = a.getRow(i);
                Series columnB = b.getColumn(j);
                for(int k=0; k<n; k++) {
                    sum = ComplexUtils.add(sum, ComplexUtils.multiply(rowA.getValue(k), columnB.getValue(k)));
                }
                result.setCell(i, j, sum);
            }
        }
        return result;
    }

    /**
     * Multiply for number.
     */
    public static Matrix multiply(Matrix a, Complex v) {
        // Works on a clone, so the argument matrix is left as it was.
        Matrix result = a.clone();
        for(int i=0; i<result.getRowNumber(); i++) {
            for(int j=0; j<result.getColumnNumber(); j++) {
                result.setCell(i, j, ComplexUtils.multiply(v, result.getCell(i, j)));
            }
        }
        return result;
    }

    /**
     * Matrix transpose.
     */
    public static Matrix transpose(Matrix a) {
        Matrix result = new MatrixImpl(a.getColumnNumber(), a.getRowNumber());
        for(int i=0; i<a.getRowNumber(); i++) {
            for(int j=0; j<a.getColumnNumber(); j++) {
                result.setCell(j, i, a.getCell(i, j));
            }
        }
        return result;
    }

    /**
     * Get invert matrix.
     * @param a Matrix
     */
    public static Matrix invert(Matrix a) {
        // The determinant is computed once and reused as the divisor for every cell; a zero value
        // means no inverse exists, so it is rejected before the n*n cofactor determinants are
        // computed.
        Complex det = determinant(a);
        if(det.hasZeroValue()) {
            throw new UnsupportedOperationException("Cannot invert singular matrix");
        }
        // Only the row count is used because determinant above has already rejected non-square
        // input.
        int n = a.getRowNumber(); // matrix rows/columns number
        Matrix invert = new MatrixImpl(n, n);
        for(int i=0; i<n; i++) {
            for(int j=0; j<n; j++) {
                // A 1x1 matrix has no minor; its single cofactor is 1.
                Complex algComponent = n == 1 ? ComplexUtils.getRealOneInstance() : determinant(minor(a, i, j));
                // Applies the cofactor sign (-1)^(i+j); for example cell (0,1) has an odd index
                // sum, so its minor determinant is negated through ComplexUtils.invert.
                if(GaussAlgorithmUtils.getMinusOnePow(i+j) < 0) {
                    algComponent = ComplexUtils.invert(algComponent);
                }
                invert.setCell(i, j, ComplexUtils.divide(algComponent, det));
            }
        }
        // Cofactors are stored at their own (i, j) position, so the result must be transposed to
        // get the adjugate divided by the determinant; skipping this gives a wrong inverse for any
        // non-symmetric matrix.
        return transpose(invert);
    }

    /**
     * Get minor.
     * Minor can be get only for matrix with more then one row and more then one column.
     * @param a Input matrix
     * @param row Row index of excluded element
     * @param column Column index of excluded element
     */
    public static Matrix minor(Matrix a, int row, int column) {
        if(a.getRowNumber() <= 1 || a.getColumnNumber() <= 1) {
            throw new UnsupportedOperationException("Cannot get minor from matrix with single row/column");
        }
        Complex[][] cells = new Complex[a.getRowNumber()-1][a.getColumnNumber()-1];
        for(int i=0; i<a.getRowNumber(); i++) {
            for(int j=0; j<a.getColumnNumber(); j++) {
                if(i==row || j==column) {
                    continue;
                }
                int cellRow = i;
                // Rows below the removed row shift up by one so the minor stays dense; for
                // example, removing row 1 of a 3x3 matrix maps source rows 0 and 2 to rows 0 and
                // 1.
                if(cellRow > row) {
                    cellRow = cellRow - 1;
                }
                int cellColumn = j;
                if(cellColumn > column) {
                    cellColumn = cellColumn - 1;
                }
                cells[cellRow][cellColumn] = a.getCell(i, j);
            }
        }
        return new MatrixImpl(cells);
    }

    /**
     * Calculate matrix determinant.
     * @param m Input matrix
     */
    public static Complex determinant(Matrix m) {
        if(!m.isSquare()) {
            throw new UnsupportedOperationException("Determinant cannot be calculated for non square matrix");
        }
        // A 1x1 matrix is its own determinant, handed back as a copy that invert may negate; this
        // also ends the recursion that invert starts through minor.
        if(m.getRowNumber() == 1) {
            return m.getCell(0, 0).clone();
        }
        // For a triangular matrix the determinant equals the product of its diagonal cells,
        // starting from 1 + 0i.
        Matrix triangularMatrix = GaussAlgorithmUtils.toTriangularForm(m);
        Complex result = new ComplexNumber(1.0, 0.0);
        for(int i=0; i<triangularMatrix.getRowNumber(); i++) {
            result = ComplexUtils.multiply(result, triangularMatrix.getCell(i, i));
        }
        // Each row swap made while reducing to triangular form flips the determinant sign, so the
        // diagonal product is negated when the reduced matrix reports an odd change.
        if(triangularMatrix.isChangeDeterminantSign()) {
            result = ComplexUtils.invert(result);
        }
        return result;
    }

    /**
     * Calculate square matrix rank.
     * @param m Input matrix
     */
    public static int rank(Matrix m) {
        if(!m.isSquare()) {
            throw new UnsupportedOperationException("Cannot calculate rank for non square matrix");
        }
        int rank = 0;
        Matrix triangularMatrix = GaussAlgorithmUtils.toTriangularForm(m);
        // Rank is the count of non-zero rows after reduction; row i of the echelon form has its
        // pivot, if any, at column i or later.
        for(int i=0; i<triangularMatrix.getRowNumber(); i++) {
            for(int j=i; j<triangularMatrix.getColumnNumber(); j++) {
                if(!triangularMatrix.getCell(i, j).hasZeroValue()) {
                    rank++;
                    break;
                }
            }
        }
        return rank;
    }
}
