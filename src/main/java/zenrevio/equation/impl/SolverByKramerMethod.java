/*
 * Solves a linear system by Cramer's rule. Each unknown is the determinant of the coefficient
 * matrix with one column replaced by the free members, divided by the original determinant. A zero
 * original determinant stops the method before any column is replaced.
 */
package zenrevio.equation.impl;

import zenrevio.data.Complex;
import zenrevio.data.Matrix;
import zenrevio.data.Series;
import zenrevio.data.impl.SeriesImpl;
import zenrevio.equation.Solver;
import zenrevio.util.ComplexUtils;
import zenrevio.util.MatrixUtils;

public class SolverByKramerMethod implements Solver {

	@Override
	public Series solve(Matrix coefficients, Series freeMembers) {
		Complex matrixDeterminant = MatrixUtils.determinant(coefficients);
		if (matrixDeterminant.hasZeroValue()) {
			throw new UnsupportedOperationException("Equations System cannot be solve");
		}

		int columnsNumber = coefficients.getColumnNumber();
		if (columnsNumber != freeMembers.getSize()) {
			throw new UnsupportedOperationException(
					"Size of freeMember Series must be equals to coefficiens Matrix size");
		}

		Series result = new SeriesImpl(columnsNumber);
		// Columns are replaced on a clone rather than on coefficients itself.
		Matrix matrixCopy = coefficients.clone();
		for (int i = 0; i < columnsNumber; i++) {
			// Restore the column replaced on the previous step
			if ((i - 1) >= 0) {
				matrixCopy.setColumn(i - 1, coefficients.getColumn(i - 1));
			}

			// For A = [[2,0],[0,4]] and free members [6,8], det A = 8. Replacing column 0 gives
			// det 24, so x0 = 3. Replacing column 1 gives det 16, so x1 = 2.
			matrixCopy.setColumn(i, freeMembers);
			result.setValue(i, ComplexUtils.divide(MatrixUtils.determinant(matrixCopy), matrixDeterminant));
		}

		return result;
	}

}
