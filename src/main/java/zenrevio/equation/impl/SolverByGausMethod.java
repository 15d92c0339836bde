/*
 * Implements the Solver interface with a solve method that returns null for every input.
 */
package zenrevio.equation.impl;

import zenrevio.data.Matrix;
import zenrevio.data.Series;
import zenrevio.equation.Solver;

public class SolverByGausMethod implements Solver {

	@Override
	public Series solve(Matrix coefficients, Series freeMembers) {
		return null;
	}

}
