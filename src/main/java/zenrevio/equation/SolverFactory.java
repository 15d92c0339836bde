/*
 * Each constant wraps one solver instance, created once when the enum initializes and shared by
 * every caller. solve first validates the input, then delegates. A non-square matrix, or a
 * free-member series whose size differs from the row count, makes it throw
 * UnsupportedOperationException. For example, a 3x3 matrix with two free members is rejected.
 */
package zenrevio.equation;

import zenrevio.data.Matrix;
import zenrevio.data.Series;
import zenrevio.equation.impl.SolverByGaussMethod;
import zenrevio.equation.impl.SolverByKramerMethod;

/**
 * class which get instance for solving a linear systems.
 */
public enum SolverFactory implements Solver {

	KRAMER(new SolverByKramerMethod()), GAUSS(new SolverByGaussMethod());

	private final Solver solver;

	private SolverFactory(Solver solver) {
		this.solver = solver;
	}

	@Override
	public Series solve(Matrix coefficientMatrix, Series freeMembers) {
		checkInputData(coefficientMatrix, freeMembers);
		return this.solver.solve(coefficientMatrix, freeMembers);
	}

	private void checkInputData(Matrix coefficientMatrix, Series freeMembers) {
		if(!coefficientMatrix.isSquare()) {
			throw new UnsupportedOperationException("Incorrect data: matrix coefficients is not square matrix");
		}
		if(coefficientMatrix.getRowNumber() != freeMembers.getSize()) {
			throw new UnsupportedOperationException("Incorrect data: size of freeMembers series must be equals to size of coefficients matrix");
		}
	}

}
