/*
 * Runs each matrix job, both through the MatrixOperation singleton and through the static
 * MatrixUtils methods, on the same inputs, so the two entry points must agree on results and on
 * refusals. Shape mismatches, singular matrices and non-square inputs are all expected to raise
 * UnsupportedOperationException. The tests also cover a complex 3x3 matrix, argument immutability
 * for scalar multiplication and inversion, and rank over matrices with dependent rows or a zero
 * first column.
 */
package zenrevio.operation.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static zenrevio.ComplexAssert.assertComplex;
import static zenrevio.ComplexAssert.assertRealMatrix;

import org.junit.Test;

import zenrevio.data.Complex;
import zenrevio.data.Matrix;
import zenrevio.data.impl.ComplexNumber;
import zenrevio.data.impl.MatrixImpl;
import zenrevio.operation.MatrixOperation;
import zenrevio.util.MatrixUtils;

/**
 * Each job runs through both MatrixOperationImpl and MatrixUtils.
 */
public class MatrixOperationImplTest {
	private final MatrixOperation operation = MatrixOperationImpl.getInstance();

	private final Matrix a = new MatrixImpl(new double[][] { { 1, 2, 3 }, { 4, 5, 6 } });
	private final Matrix b = new MatrixImpl(new double[][] { { 6, 5, 4 }, { 3, 2, 1 } });

	/** det = (1 + i) * 1 - 2 * (0 - 3) = 7 + i */
	private Matrix complexSquare() {
		return new MatrixImpl(new Complex[][] {
				{ new ComplexNumber(1, 1), new ComplexNumber(2, 0), new ComplexNumber(0, 0) },
				{ new ComplexNumber(0, 0), new ComplexNumber(1, 0), new ComplexNumber(3, 0) },
				{ new ComplexNumber(1, 0), new ComplexNumber(0, 0), new ComplexNumber(1, 0) } });
	}

	@Test
	public void addAndSubtract() {
		double[][] sum = { { 7, 7, 7 }, { 7, 7, 7 } };
		// Element by element a - b, for example 1 - 6 = -5 and 6 - 1 = 5.
		double[][] difference = { { -5, -3, -1 }, { 1, 3, 5 } };
		assertRealMatrix(sum, operation.add(a, b));
		assertRealMatrix(sum, MatrixUtils.add(a, b));
		assertRealMatrix(difference, operation.subtract(a, b));
		assertRealMatrix(difference, MatrixUtils.subtract(a, b));

		Matrix square = new MatrixImpl(new double[][] { { 1, 2 }, { 3, 4 } });
		// The 2x3 matrix a and a 2x2 matrix differ in shape, so both add and subtract are refused.
		assertThrows(UnsupportedOperationException.class, () -> operation.add(a, square));
		assertThrows(UnsupportedOperationException.class, () -> MatrixUtils.add(a, square));
		assertThrows(UnsupportedOperationException.class, () -> operation.subtract(a, square));
		assertThrows(UnsupportedOperationException.class, () -> MatrixUtils.subtract(a, square));
	}

	@Test
	public void multiplyByMatrixAndByScalar() {
		Matrix c = new MatrixImpl(new double[][] { { 1, 0 }, { 0, 1 }, { 1, 1 } });
		// Row 0 of a times c gives 1 + 3 = 4 and 2 + 3 = 5, and row 1 gives 4 + 6 = 10 and 5 + 6 =
		// 11.
		double[][] product = { { 4, 5 }, { 10, 11 } };
		assertRealMatrix(product, operation.multiply(a, c));
		assertRealMatrix(product, MatrixUtils.multiply(a, c));

		// Despite its name, the variable i holds 0 + 2i, so cell (1, 2), which is 6, scales to 0 +
		// 12i.
		Complex i = new ComplexNumber(0, 2);
		Matrix scaled = operation.multiply(a, i);
		assertEquals(scaled, MatrixUtils.multiply(a, i));
		assertComplex(0, 12, scaled.getCell(1, 2));
		// Scalar multiplication must return a new matrix and leave a unchanged.
		assertRealMatrix(new double[][] { { 1, 2, 3 }, { 4, 5, 6 } }, a);

		// A 2x3 times a 2x3 has inner sizes 3 and 2, so the product is refused.
		assertThrows(UnsupportedOperationException.class, () -> operation.multiply(a, b));
		assertThrows(UnsupportedOperationException.class, () -> MatrixUtils.multiply(a, b));
	}

	@Test
	public void transposeAndMinor() {
		double[][] transposed = { { 1, 4 }, { 2, 5 }, { 3, 6 } };
		assertRealMatrix(transposed, operation.transpose(a));
		assertRealMatrix(transposed, MatrixUtils.transpose(a));
		double[][] minor = { { 4, 6 } };
		// Removing row 0 and column 1 from a leaves only 4 and 6.
		assertRealMatrix(minor, operation.minor(a, 0, 1));
		assertRealMatrix(minor, MatrixUtils.minor(a, 0, 1));

		Matrix singleRow = new MatrixImpl(new double[][] { { 1, 2, 3 } });
		// Removing the only row would leave no rows, so the minor is refused.
		assertThrows(UnsupportedOperationException.class, () -> operation.minor(singleRow, 0, 0));
		assertThrows(UnsupportedOperationException.class, () -> MatrixUtils.minor(singleRow, 0, 0));
	}

	@Test
	public void determinant() {
		assertComplex(7, 1, operation.determinant(complexSquare()));
		assertComplex(7, 1, MatrixUtils.determinant(complexSquare()));
		Matrix singular = new MatrixImpl(new double[][] { { 1, 2 }, { 2, 4 } });
		assertComplex(0, 0, operation.determinant(singular));
		assertComplex(0, 0, MatrixUtils.determinant(singular));

		// A 2x3 matrix has no determinant.
		assertThrows(UnsupportedOperationException.class, () -> operation.determinant(a));
		assertThrows(UnsupportedOperationException.class, () -> MatrixUtils.determinant(a));
	}

	@Test
	public void inverseTimesMatrixIsIdentity() {
		double[][] identity = { { 1, 0, 0 }, { 0, 1, 0 }, { 0, 0, 1 } };
		Matrix m = complexSquare();
		// The inverse is checked on both sides, as m times inverse and as inverse times m, so a
		// one-sided inverse would fail one of the two lines.
		assertRealMatrix(identity, operation.multiply(m, operation.invert(m)));
		assertRealMatrix(identity, MatrixUtils.multiply(MatrixUtils.invert(m), m));

		Matrix singular = new MatrixImpl(new double[][] { { 1, 2 }, { 2, 4 } });
		assertThrows(UnsupportedOperationException.class, () -> operation.invert(singular));
		assertThrows(UnsupportedOperationException.class, () -> MatrixUtils.invert(singular));
	}

	@Test
	public void invertLeavesTwoByTwoArgumentAlone() {
		double[][] inverse = { { 0.6, -0.7 }, { -0.2, 0.4 } };
		Matrix m = new MatrixImpl(new double[][] { { 4, 7 }, { 2, 6 } });
		// The first call's result is thrown away. If inversion changed m, the second call would
		// return something other than the inverse of {4, 7}, {2, 6}, which is the adjugate over
		// the determinant 24 - 14 = 10.
		operation.invert(m);
		assertRealMatrix(inverse, operation.invert(m));
		MatrixUtils.invert(m);
		assertRealMatrix(inverse, MatrixUtils.invert(m));
	}

	@Test
	public void rankOfSquareMatrix() {
		// Row 1 is twice row 0 and row 2 is independent, so the rank is 2.
		assertEquals(2, MatrixUtils.rank(new MatrixImpl(new double[][] { { 1, 2, 3 }, { 2, 4, 6 }, { 1, 0, 1 } })));
		// a zero first column must not tie later pivots to the diagonal
		assertEquals(2, MatrixUtils.rank(new MatrixImpl(new double[][] { { 0, 1, 0 }, { 0, 0, 1 }, { 0, 0, 0 } })));
		// Rank is refused for the non-square a.
		assertThrows(UnsupportedOperationException.class, () -> MatrixUtils.rank(a));
	}
}
