/*
 * Runs the Cramer and Gauss solvers from SolverFactory on a fixed 2x2 system, and on a 3x3 case
 * whose reduction needs a swap. It also checks that both Gauss solvers refuse non-square,
 * mismatched or singular input.
 */
package zenrevio.equation;

import static org.junit.Assert.assertThrows;
import static zenrevio.ComplexAssert.assertComplex;
import static zenrevio.ComplexAssert.assertRealSeries;

import org.junit.Test;

import zenrevio.data.Matrix;
import zenrevio.data.Series;
import zenrevio.data.impl.MatrixImpl;
import zenrevio.data.impl.SeriesImpl;
import zenrevio.equation.impl.SolverByGaussMethod;
import zenrevio.util.MatrixUtils;

public class SolverFactoryTest {
	// 2x + y = 3, x + 3y = 5
	private final Matrix system = new MatrixImpl(new double[][] { { 2, 1 }, { 1, 3 } });
	private final Series free = new SeriesImpl(new double[] { 3, 5 });
	/**
	 * From y = 3 - 2x we get x + 9 - 6x = 5, so x = 0.8 and y = 1.4.
	 */
	private final double[] solution = { 0.8, 1.4 };

	/**
	 * The second row is twice the first, so the determinant is 1*4 - 2*2 = 0.
	 */
	private final Matrix singular = new MatrixImpl(new double[][] { { 1, 2 }, { 2, 4 } });

	@Test
	public void solveByKramer() {
		assertRealSeries(solution, SolverFactory.KRAMER.solve(system, free));
		assertThrows(UnsupportedOperationException.class, () -> SolverFactory.KRAMER.solve(singular, free));
	}

	@Test
	public void solveByGauss() {
		assertRealSeries(solution, SolverFactory.GAUSS.solve(system, free));
	}

	@Test
	public void swapOfRowsTwoApartKeepsDeterminantAndCramerRight() {
		// Reduction swaps rows 0 and 2 of this matrix
		Matrix anti = new MatrixImpl(new double[][] { { 0, 0, 1 }, { 0, 1, 0 }, { 1, 0, 0 } });
		// One swap of rows 0 and 2 turns this matrix into the identity, so the determinant must
		// carry a single sign change and equal -1.
		assertComplex(-1, 0, MatrixUtils.determinant(anti));
		Series free = new SeriesImpl(new double[] { 1, 2, 3 });
		// The rows read z = 1, y = 2 and x = 3, so the solution is the free column in reverse
		// order.
		assertRealSeries(new double[] { 3, 2, 1 }, SolverFactory.KRAMER.solve(anti, free));
	}

	@Test
	public void badSystemsAreRefused() {
		Matrix nonSquare = new MatrixImpl(new double[][] { { 1, 2, 3 }, { 4, 5, 6 } });
		Series longer = new SeriesImpl(new double[] { 1, 2, 3 });
		Solver gauss = new SolverByGaussMethod();
		// The factory constant and a directly built SolverByGaussMethod must give the same three
		// refusals.
		for (Solver solver : new Solver[] { SolverFactory.GAUSS, gauss }) {
			assertThrows(UnsupportedOperationException.class, () -> solver.solve(nonSquare, free));
			assertThrows(UnsupportedOperationException.class, () -> solver.solve(system, longer));
			assertThrows(UnsupportedOperationException.class, () -> solver.solve(singular, free));
		}
	}
}
