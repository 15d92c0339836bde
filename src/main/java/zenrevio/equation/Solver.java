package zenrevio.equation;

import zenrevio.data.Matrix;
import zenrevio.data.Series;

/**
 * interface to solve a linear system.
 */
public interface Solver {
	/**
	 * Returns the solution series for a square coefficient matrix and free members of matching
	 * size.
	 */
	Series solve(Matrix coefficientMatrix, Series freeMembers);
}
