/*
 * Solves a square complex linear system by reducing the augmented matrix to reduced row echelon
 * form with GaussAlgorithmUtils, then dividing each row's free member by its diagonal entry.
 */
package zenrevio.equation.impl;

import zenrevio.data.Matrix;
import zenrevio.data.Series;
import zenrevio.data.impl.SeriesImpl;
import zenrevio.equation.Solver;
import zenrevio.util.ComplexUtils;
import zenrevio.util.GaussAlgorithmUtils;

public class SolverByGaussMethod implements Solver {

	@Override
	public Series solve(Matrix coefficients, Series freeMembers) {
		if (!coefficients.isSquare()) {
			throw new UnsupportedOperationException("Incorrect data: matrix coefficients is not square matrix");
		}

		if (coefficients.getRowNumber() != freeMembers.getSize()) {
			throw new UnsupportedOperationException(
					"Incorrect data: size of freeMembers series must be equals to size of coefficients matrix");
		}

		// The free members become an extra last column, and every off-diagonal coefficient is
		// zeroed, but pivots are not scaled to one.
		Matrix triangularForm = GaussAlgorithmUtils.gaussGordanTransform(coefficients, freeMembers);
		int rowNumber = triangularForm.getRowNumber();
		Series result = new SeriesImpl(rowNumber);

		for (int i = rowNumber - 1; i >= 0; i--) {
			// A zero diagonal entry means some column had no pivot, so the system has no single
			// solution and the method throws.
			if (triangularForm.getCell(i, i).hasZeroValue()) {
				throw new UnsupportedOperationException("Equations system cannot be solve");
			} else {
				// Each row now reads d * x_i = b, so x_i is the last column divided by the
				// diagonal; a row [2, 0 | 6] gives 3. No back substitution is needed, so the loop
				// order does not matter.
				result.setValue(i, ComplexUtils.divide(triangularForm.getCell(i, triangularForm.getColumnNumber() - 1),
						triangularForm.getCell(i, i)));
			}
		}
		
		return result;
	}

}
