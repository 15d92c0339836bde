/*
 * Gives tests static checks that compare each value's real and imaginary parts separately within
 * an absolute tolerance. The series and matrix checks expect purely real data, so any nonzero
 * imaginary part fails them.
 */
package zenrevio;

import static org.junit.Assert.assertEquals;

import zenrevio.data.Complex;
import zenrevio.data.Matrix;
import zenrevio.data.Series;

/**
 * Compares computed complex values with expected parts, allowing for rounding.
 */
public class ComplexAssert {
	/**
	 * The tolerance is absolute, so large magnitudes get no extra slack.
	 */
	private static final double DELTA = 1e-9;

	public static void assertComplex(double real, double imagine, Complex actual) {
		assertEquals(real, actual.getReal(), DELTA);
		assertEquals(imagine, actual.getImagine(), DELTA);
	}

	public static void assertRealSeries(double[] expected, Series actual) {
		assertEquals(expected.length, actual.getSize());
		for (int i = 0; i < expected.length; i++) {
			assertComplex(expected[i], 0d, actual.getValue(i));
		}
	}

	public static void assertRealMatrix(double[][] expected, Matrix actual) {
		// Only the row count is checked here; each row's length is checked by assertRealSeries.
		assertEquals(expected.length, actual.getRowNumber());
		for (int row = 0; row < expected.length; row++) {
			assertRealSeries(expected[row], actual.getRow(row));
		}
	}
}
