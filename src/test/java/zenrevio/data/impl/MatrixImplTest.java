/*
 * Checks MatrixImpl and SeriesImpl as value containers: equality by value across Complex classes,
 * clones independent of their source, row and column access, swap tracking for the determinant
 * sign, and refusal of replacement rows or columns whose size does not match.
 */
package zenrevio.data.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static zenrevio.ComplexAssert.assertRealMatrix;

import org.junit.Test;

import zenrevio.data.Complex;
import zenrevio.data.Matrix;
import zenrevio.data.Series;

public class MatrixImplTest {

	@Test
	public void matrixAndSeriesValues() {
		Matrix m = new MatrixImpl(new double[][] { { 1, 2, 3 }, { 4, 5, 6 } });
		assertEquals(new SeriesImpl(new double[] { 4, 5, 6 }), m.getRow(1));
		assertEquals(new SeriesImpl(new double[] { 3, 6 }), m.getColumn(2));

		// ImmutableComplexNumber and ComplexNumber entries are mixed on purpose, so equals and
		// hashCode must compare values rather than entry classes.
		Matrix same = new MatrixImpl(new Complex[][] {
				{ new ComplexNumber(1, 0), new ComplexNumber(2, 0), new ComplexNumber(3, 0) },
				{ new ImmutableComplexNumber(4, 0), new ComplexNumber(5, 0), new ComplexNumber(6, 0) } });
		assertEquals(m, same);
		assertEquals(m.hashCode(), same.hashCode());

		Matrix copy = m.clone();
		assertEquals(m, copy);
		// Setting row 0 to 7, 8, 9 and then column 0 to 0, 0 gives {0, 8, 9}, {0, 5, 6}, while m
		// must keep its own cells.
		copy.setRow(0, new SeriesImpl(new double[] { 7, 8, 9 }));
		copy.setColumn(0, new SeriesImpl(new double[] { 0, 0 }));
		assertRealMatrix(new double[][] { { 0, 8, 9 }, { 0, 5, 6 } }, copy);
		assertRealMatrix(new double[][] { { 1, 2, 3 }, { 4, 5, 6 } }, m);

		Series series = new SeriesImpl(new double[] { 1, 2 });
		Series seriesCopy = series.clone();
		assertEquals(series, seriesCopy);
		// The clone holds distinct entry objects, so changing one in place cannot reach the
		// original.
		assertNotSame(series.getValue(0), seriesCopy.getValue(0));
	}

	@Test
	public void swapsTrackTheDeterminantSign() {
		Matrix m = new MatrixImpl(new double[][] { { 1, 2 }, { 3, 4 } });
		// Each swap toggles the flag. One row swap sets it, and the column swap that follows
		// clears it again, because two swaps keep the determinant's sign.
		m.changeRowsPositions(0, 1);
		assertRealMatrix(new double[][] { { 3, 4 }, { 1, 2 } }, m);
		assertTrue(m.isChangeDeterminantSign());
		m.changeColumnsPositions(0, 1);
		assertRealMatrix(new double[][] { { 4, 3 }, { 2, 1 } }, m);
		assertFalse(m.isChangeDeterminantSign());
	}

	@Test
	public void rowOrColumnOfAnotherSizeIsRefused() {
		Matrix m = new MatrixImpl(new double[][] { { 1, 2, 3 }, { 4, 5, 6 } });
		// A row of 2 does not fit 3 columns, and a column of 3 does not fit 2 rows. The next check
		// shows that a refused call leaves the matrix unchanged.
		assertThrows(UnsupportedOperationException.class, () -> m.setRow(0, new SeriesImpl(new double[] { 1, 2 })));
		assertThrows(UnsupportedOperationException.class, () -> m.setColumn(0, new SeriesImpl(new double[] { 1, 2, 3 })));
		assertRealMatrix(new double[][] { { 1, 2, 3 }, { 4, 5, 6 } }, m);
	}
}
