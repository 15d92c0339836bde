package zenrevio.util;

import zenrevio.data.Complex;
import zenrevio.data.Matrix;
import zenrevio.data.Series;
import zenrevio.data.impl.MatrixImpl;

/**
 * Row reduction helpers for coefficient matrices, optionally augmented with free members.
 */
public class GaussAlgorithmUtils {
	public static Matrix toTriangularForm(Matrix matrix) {
		return baseGaussAlgorithm(matrix, null, false);
	}

	public static Matrix gaussGordanTransform(Matrix matrix) {
		return baseGaussAlgorithm(matrix, null, true);
	}

	public static Matrix toTriangularForm(Matrix coefficients, Series freeMembers) {
		return baseGaussAlgorithm(coefficients, freeMembers, false);
	}

	public static Matrix gaussGordanTransform(Matrix coefficients, Series freeMembers) {
		return baseGaussAlgorithm(coefficients, freeMembers, true);
	}

	/**
	 * Transform matrix to upper triangular form (default) or to reduced row echelon form (referred as Gauss-Gordan elimination in some sources).
	 * Pivot coefficients are not normalized.
	 * 
	 * @param matrix - refer to some closed set of equations - system of non-homogeneous linear equations
	 * @param freeMembers - free members appended as the last column, or null
	 * @param isGaussGordan - true for reduced row echelon form or false for triangular form
	 * @return result matrix in row echelon form (triangular or reduced)
	 */
	private static Matrix baseGaussAlgorithm(Matrix matrix, Series freeMembers, boolean isGaussGordan) {
		Matrix tempMatrix;
		if (freeMembers != null) {
			// The free members fill an extra last column, so only coefficient columns act as
			// pivots.
			tempMatrix = new MatrixImpl(matrix.getRowNumber(), matrix.getColumnNumber() + 1);
			tempMatrix.setColumn(tempMatrix.getColumnNumber() - 1, freeMembers.clone());
		} else {
			tempMatrix = new MatrixImpl(matrix.getRowNumber(), matrix.getColumnNumber());
		}

		for (int i = 0; i < matrix.getColumnNumber(); i++) {
			// Columns are cloned so reduction leaves the caller's matrix and series untouched.
			tempMatrix.setColumn(i, matrix.getColumn(i).clone());
		}

		int pivotRow = 0;
		for (int pivotColumn = 0; pivotColumn < matrix.getColumnNumber(); pivotColumn++) {
			int indexNonZero = findNonZeroIndexInColumn(tempMatrix, pivotColumn, pivotRow);
			// A column with no non-zero entry from the pivot row down is skipped, and the same
			// pivot row waits for the next column.
			if (indexNonZero < 0) {
				continue;
			}

			if (indexNonZero != pivotRow) {
				// Swapping rows puts the non-zero pivot at (pivotRow, pivotColumn).
				tempMatrix.changeRowsPositions(indexNonZero, pivotRow);
			}

			// If true, we must transform all non-pivot row element in reduced row echelon form (Gauss-Gordan elimination)
			int startRow = pivotRow;
			if (isGaussGordan) {
				startRow = 0;
			}
			// If false, we must transform only rows [pivot_row+1;N] on pivot row to triangular form
			for (int k = startRow; k < tempMatrix.getRowNumber(); k++) {
				if (k == pivotRow) {
					continue;
				}
				
				if (tempMatrix.getCell(k, pivotColumn).hasZeroValue()) {
					continue;
				}
				
				// Row multiplier; for entry 6 under pivot 2 it is 3, and row k loses 3 times the
				// pivot row.
				Complex line = ComplexUtils.divide(tempMatrix.getCell(k, pivotColumn), tempMatrix.getCell(pivotRow, pivotColumn));

				for (int j = 0; j < tempMatrix.getColumnNumber(); j++) {
					if (j == pivotColumn) {
						// The pivot column cell is set to exact zero in place instead of computed,
						// avoiding rounding residue; it changes the cell object that row k holds.
						tempMatrix.getCell(k, j).setReal(0d);
						tempMatrix.getCell(k, j).setImagine(0d);
					} else {
						// Pivot row entries to the left of the pivot are already zero, so those
						// cells are unchanged by the subtraction.
						tempMatrix.setCell(
								k,
								j,
								ComplexUtils.multiplyAndAccumulate(tempMatrix.getCell(k, j),
										tempMatrix.getCell(pivotRow, j), line, true));
					}
				}
			}
			pivotRow++;
		}

		return tempMatrix;
	}

	public static int getMinusOnePow(int value) {
		return (value % 2 == 0) ? 1 : -1;
	}

	private static int findNonZeroIndexInColumn(Matrix matrix, int columnNumber, int startRow) {
		for (int i = startRow; i < matrix.getRowNumber(); i++) {
			// Returns the first non-zero row at or below startRow, or -1 if none.
			if (!matrix.getCell(i, columnNumber).hasZeroValue()) {
				return i;
			}
		}

		return -1;
	}

}
