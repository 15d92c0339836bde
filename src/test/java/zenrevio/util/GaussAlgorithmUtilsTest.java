/*
 * Checks that GaussAlgorithmUtils reduction, with or without an appended free column, swaps rows
 * to find a pivot, clears entries above pivots without scaling them to 1, and returns new matrices
 * while leaving its arguments unchanged.
 */
package zenrevio.util;

import static zenrevio.ComplexAssert.assertRealMatrix;
import static zenrevio.ComplexAssert.assertRealSeries;

import org.junit.Test;

import zenrevio.data.Matrix;
import zenrevio.data.Series;
import zenrevio.data.impl.MatrixImpl;
import zenrevio.data.impl.SeriesImpl;

public class GaussAlgorithmUtilsTest {

	@Test
	public void reductionSwapsRowsForAPivotAndLeavesArgumentsAlone() {
		// y = 1, 2x + y = 3: the first column needs the second row as pivot
		Matrix m = new MatrixImpl(new double[][] { { 0, 1 }, { 2, 1 } });
		Series free = new SeriesImpl(new double[] { 1, 3 });

		// m[0][0] is 0, so rows 0 and 1 swap and nothing below the pivot needs clearing.
		assertRealMatrix(new double[][] { { 2, 1 }, { 0, 1 } }, GaussAlgorithmUtils.toTriangularForm(m));
		// Subtracting row 1 from row 0 clears the entry above the second pivot, which leaves the
		// diagonal as 2 and 1.
		assertRealMatrix(new double[][] { { 2, 0 }, { 0, 1 } }, GaussAlgorithmUtils.gaussGordanTransform(m));
		assertRealMatrix(new double[][] { { 2, 1, 3 }, { 0, 1, 1 } }, GaussAlgorithmUtils.toTriangularForm(m, free));
		// The augmented reduction gives 2x = 2 and y = 1, so x = 1 and y = 1.
		assertRealMatrix(new double[][] { { 2, 0, 2 }, { 0, 1, 1 } }, GaussAlgorithmUtils.gaussGordanTransform(m, free));

		assertRealMatrix(new double[][] { { 0, 1 }, { 2, 1 } }, m);
		assertRealSeries(new double[] { 1, 3 }, free);

		// a column with no pivot leaves the pivot row for the next column
		Matrix zeroColumn = new MatrixImpl(new double[][] { { 0, 1, 2 }, { 0, 2, 4 }, { 0, 1, 3 } });
		// Column 0 has no pivot, so row 0 takes the pivot 1 of column 1. Rows become {0, 0, 0} and
		// {0, 0, 1}, then swap, and row 0 minus twice the new row 1 gives {0, 1, 0}.
		assertRealMatrix(new double[][] { { 0, 1, 0 }, { 0, 0, 1 }, { 0, 0, 0 } }, GaussAlgorithmUtils.gaussGordanTransform(zeroColumn));
	}
}
