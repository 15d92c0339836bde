/*
 * Performs matrix arithmetic on Complex cells through one lazily created shared instance, building
 * each result in a new matrix or a clone. Cell arithmetic goes through ComplexUtils. Inversion
 * combines the other methods: it takes the determinant, computes a signed cofactor for each cell
 * from the determinant of a minor, divides by the determinant and transposes. The determinant uses
 * column elimination rather than cofactor expansion.
 */
package zenrevio.operation.impl;

import zenrevio.data.Complex;
import zenrevio.data.Matrix;
import zenrevio.data.Series;
import zenrevio.data.impl.ComplexNumber;
import zenrevio.data.impl.MatrixImpl;
import zenrevio.operation.MatrixOperation;
import zenrevio.util.ComplexUtils;

public class MatrixOperationImpl implements MatrixOperation {
	/**
	 * Shared instance, null until the first getInstance call.
	 */
	private static MatrixOperation instance = null;

	private MatrixOperationImpl() {
	}

	/**
	 * Returns the cached instance without locking once it exists. Otherwise it checks again under
	 * the class lock before constructing, so two threads that both saw null do not each build one.
	 */
	public static MatrixOperation getInstance() {
		if (instance != null) {
			return instance;
		} else {
			synchronized (MatrixOperationImpl.class) {
				if (instance == null) {
					instance = new MatrixOperationImpl();
				}
				
				return instance;
			}
		}
	}

	@Override
	public Matrix add(Matrix matrixA, Matrix matrixB) {
		// Both dimensions must match exactly; a 2x3 and a 3x2 matrix are rejected.
		if (matrixA.getRowNumber() != matrixB.getRowNumber() || matrixA.getColumnNumber() != matrixB.getColumnNumber()) {
			throw new UnsupportedOperationException(
					"Add operation is possible only for two matrix with same number of rows and columns");
		}

		Matrix resultMatrix = new MatrixImpl(matrixA.getRowNumber(), matrixA.getColumnNumber());
		for (int i = 0; i < matrixA.getRowNumber(); i++) {
			for (int j = 0; j < matrixA.getColumnNumber(); j++) {
				resultMatrix.setCell(i, j, ComplexUtils.add(matrixA.getCell(i, j), matrixB.getCell(i, j)));
			}
		}

		return resultMatrix;
	}

	@Override
	public Matrix subtract(Matrix matrixA, Matrix matrixB) {
		if (matrixA.getRowNumber() != matrixB.getRowNumber() || matrixA.getColumnNumber() != matrixB.getColumnNumber()) {
			throw new UnsupportedOperationException(
					"Subtract operation is possible only for two matrix with same number of rows and columns");
		}

		Matrix resultMatrix = new MatrixImpl(matrixA.getRowNumber(), matrixA.getColumnNumber());
		for (int i = 0; i < matrixA.getRowNumber(); i++) {
			for (int j = 0; j < matrixA.getColumnNumber(); j++) {
				resultMatrix.setCell(i, j, ComplexUtils.subtract(matrixA.getCell(i, j), matrixB.getCell(i, j)));
			}
		}

		return resultMatrix;
	}

	// #A * #B = #C
	// cij = sum( aik*bkj )
	@Override
	public Matrix multiply(Matrix a, Matrix b) {
		if (a.getColumnNumber() != b.getRowNumber()) {
			throw new UnsupportedOperationException("Columns number of matrix a must be equals to row number of matrix b");
		}

		// ak is the shared inner dimension. For example, a 2x3 times a 3x4 matrix gives a 2x4
		// result, and each cell sums 3 products.
		int ak = a.getColumnNumber();
		Matrix c = new MatrixImpl(a.getRowNumber(), b.getColumnNumber());
		Series rowA, columnB;
		Complex sum;
		for (int i = 0; i < a.getRowNumber(); i++) {
			for (int j = 0; j < b.getColumnNumber(); j++) {
				// Each cell's sum starts from a fresh zero so no total carries over between cells.
				sum = new ComplexNumber();
				rowA = a.getRow(i);
				columnB = b.getColumn(j);

				for (int k = 0; k < ak; k++) {
					sum = ComplexUtils.add(sum, ComplexUtils.multiply(rowA.getValue(k), columnB.getValue(k)) );
				}
				
				c.setCell(i, j, sum);
			}
		}

		return c;
	}

	@Override
	public Matrix multiply(Matrix matrix, Complex scalar) {
		// The result starts as a clone, and each cell is then replaced by scalar times its value.
		Matrix resultMatrix = matrix.clone();
		for(int i=0; i<resultMatrix.getRowNumber(); i++) {
			for(int j=0; j<resultMatrix.getColumnNumber(); j++) {
				resultMatrix.setCell(i, j, ComplexUtils.multiply(scalar, resultMatrix.getCell(i, j)));
			}
		}
		
		return resultMatrix;
	}
	
	@Override
	public Matrix minor(Matrix matrix, int rowNumber, int columnNumber) {
		// At least a 2x2 matrix is required. rowNumber and columnNumber are not range-checked
		// here.
		if (matrix.getRowNumber() <= 1 || matrix.getColumnNumber() <= 1) {
			throw new UnsupportedOperationException("Cannot get minor from matrix with single row/column");
		}

		Complex[][] resultCells = new Complex[matrix.getRowNumber() - 1][matrix.getColumnNumber() - 1];
		for (int i = 0; i < matrix.getRowNumber(); i++) {
			for (int j = 0; j < matrix.getColumnNumber(); j++) {
				if (i == rowNumber || j == columnNumber) {
					continue;
				} else {
					int resultRow = i;
					// Cells below the removed row or right of the removed column shift up or left
					// by one. Removing row 1 from a 3x3 maps row 0 to 0 and row 2 to 1.
					if (i > rowNumber) {
						resultRow = i - 1;
					}

					int resultColumn = j;
					if (j > columnNumber) {
						resultColumn = j - 1;
					}

					resultCells[resultRow][resultColumn] = matrix.getCell(i, j);
				}
			}
		}

		return new MatrixImpl(resultCells);
	}

	// Gauss algorithm (elimination by columns)
	@Override
	public Complex determinant(Matrix matrix) {
		if (matrix.getColumnNumber() != matrix.getRowNumber()) {
			throw new UnsupportedOperationException("Determinant cannot be calculated for non square matrix");
		}

		// A 1x1 matrix has no elimination step; a copy of its only cell is the determinant.
		if (matrix.getRowNumber() == 1) {
			return matrix.getCell(0, 0).clone();
		}

		Matrix m = matrix.clone();
		int size = m.getRowNumber();
		Complex det = new ComplexNumber(1.0, 0.0);
		Series tmpColumn = null;
		// Each step works on row i. It takes the first non-zero column at or after i as the pivot
		// column. It then subtracts multiples of that column from each later non-zero column, over
		// rows i..size-1, until row i is zero right of the pivot. Rows above i are already zero in
		// those columns, so they are skipped.
		for (int i = 0; i < (size - 1); i++) {
			int index = -1;
			for (int j = i; j < size; j++) {
				if (m.getCell(i, j).hasZeroValue()) {
					continue;
				} else {
					if (index < 0) {
						index = j;
					} else {
						Complex lineDivide = ComplexUtils.divide(m.getCell(i, j), m.getCell(i, index));

						for (int k = i; k < size; k++) {
							m.setCell(k, j, ComplexUtils.subtract(m.getCell(k, j), ComplexUtils.multiply(lineDivide, m.getCell(k, index))) );
						}
					}
				}
			}

			// If row i is zero from column i onward, the matrix is singular, and zero is returned
			// at once.
			if (index < 0) {
				return new ComplexNumber();
			}

			// The pivot joins the product before the swap; after the swap the same value sits on
			// the diagonal.
			det = ComplexUtils.multiply(det, m.getCell(i, index));

			// Swapping columns changes the sign of the determinant
			if (index > i) {
				tmpColumn = m.getColumn(i);
				m.setColumn(i, m.getColumn(index));
				m.setColumn(index, tmpColumn);

				// invert negates det in place, which is safe because det is always a fresh result
				// from multiply. For [[0,2],[3,4]]: pivot 2, swap gives [[2,0],[4,3]], det becomes
				// -2, and the final step gives -2 * 3 = -6.
				det = ComplexUtils.invert(det);
			}
		}

		// The last diagonal entry gets no loop step of its own, so it is multiplied in here.
		return ComplexUtils.multiply(det, m.getCell(size - 1, size - 1));
	}

	@Override
	public Matrix transpose(Matrix matrix) {
		// The result has swapped dimensions, and cell (j, k) of the input lands at (k, j).
		Matrix resultMatrix = new MatrixImpl(matrix.getColumnNumber(), matrix.getRowNumber());
		for (int j = 0; j < matrix.getRowNumber(); j++) {
			for (int k = 0; k < matrix.getColumnNumber(); k++) {
				resultMatrix.setCell(k, j, matrix.getCell(j, k));
			}
		}

		return resultMatrix;
	}

	@Override
	public Matrix invert(Matrix matrix) {
		Complex determinant = determinant(matrix);
		if (determinant.hasZeroValue()) {
			throw new UnsupportedOperationException("Cannot invert singular matrix");
		}

		int size = matrix.getRowNumber();
		Matrix resultMatrix = new MatrixImpl(size, size);
		for (int j = 0; j < size; j++) {
			for (int k = 0; k < size; k++) {
				// Cofactor of (j, k): minor determinant with sign (-1)^(j+k); for j=0, k=1 the
				// sign is negative.
				// A 1x1 matrix has no minor; its single cofactor is 1.
				Complex value = size == 1 ? ComplexUtils.getRealOneInstance() : determinant(minor(matrix, j, k));

				if (getMinusOnePow(j + k) < 0) {
					// value is a fresh determinant here. The shared constant from
					// getRealOneInstance is only used when size is 1, where j + k = 0 and no
					// negation happens.
					value = ComplexUtils.invert(value);
				}

				resultMatrix.setCell(j, k, ComplexUtils.divide(value, determinant));
			}
		}

		// Transposing the scaled cofactors gives the inverse. For [[4,7],[2,6]]: det 10, cofactors
		// [[6,-2],[-7,4]], result [[0.6,-0.7],[-0.2,0.4]].
		return transpose(resultMatrix);
	}

	/**
	 * Returns -1 for any odd value, including negative ones, since only a remainder of exactly 0
	 * maps to 1.
	 */
	private double getMinusOnePow(int value) {
		return (value % 2 == 0) ? 1.0 : -1.0;
	}

}
