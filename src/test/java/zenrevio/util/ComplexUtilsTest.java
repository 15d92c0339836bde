/*
 * Checks ComplexUtils arithmetic, refusal of division by zero, the two helpers that change their
 * first argument in place, and the shared immutable constants. It also checks that equals and
 * hashCode compare values across ComplexNumber and ImmutableComplexNumber.
 */
package zenrevio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import zenrevio.data.Complex;
import zenrevio.data.impl.ComplexNumber;
import zenrevio.data.impl.ImmutableComplexNumber;

public class ComplexUtilsTest {

	@Test
	public void arithmeticOnComplexValues() {
		Complex a = new ComplexNumber(1, 2);
		Complex b = new ComplexNumber(3, -1);
		assertEquals(new ComplexNumber(4, 1), ComplexUtils.add(a, b));
		assertEquals(new ComplexNumber(-2, 3), ComplexUtils.subtract(a, b));
		// (1 + 2i)(3 - i) = 3 - i + 6i + 2 = 5 + 5i.
		assertEquals(new ComplexNumber(5, 5), ComplexUtils.multiply(a, b));
		assertEquals(new ComplexNumber(6, -2), ComplexUtils.multiply(new ComplexNumber(2, 0), b));
		// Dividing that product by 3 - i must give back 1 + 2i.
		assertEquals(new ComplexNumber(1, 2), ComplexUtils.divide(new ComplexNumber(5, 5), b));
		assertEquals(new ComplexNumber(0.5, 1), ComplexUtils.divide(a, new ComplexNumber(2, 0)));
		assertEquals("arguments stay as they were", new ComplexNumber(1, 2), a);
	}

	@Test
	public void divideByZeroIsRefused() {
		// Dividing by the shared zero constant must throw rather than yield infinities or NaN.
		assertThrows(UnsupportedOperationException.class,
				() -> ComplexUtils.divide(new ComplexNumber(1, 1), ComplexUtils.getZeroInstance()));
	}

	@Test
	public void invertAndAccumulateChangeTheirArgumentInPlace() {
		Complex c = new ComplexNumber(1, -2);
		// invert negates both parts of the same object and returns it, so 1 - 2i becomes -1 + 2i.
		assertSame(c, ComplexUtils.invert(c));
		assertEquals(new ComplexNumber(-1, 2), c);

		Complex sum = new ComplexNumber(1, 1);
		// With true, the product (1 + 2i)(3 - i) = 5 + 5i is subtracted from sum in place, so 1 +
		// i becomes -4 - 4i.
		assertSame(sum, ComplexUtils.multiplyAndAccumulate(sum, new ComplexNumber(1, 2), new ComplexNumber(3, -1), true));
		assertEquals(new ComplexNumber(-4, -4), sum);
		// With false, the product 2 * 3i = 6i is added, so sum becomes -4 + 2i.
		ComplexUtils.multiplyAndAccumulate(sum, new ComplexNumber(2, 0), new ComplexNumber(0, 3), false);
		assertEquals(new ComplexNumber(-4, 2), sum);
	}

	@Test
	public void sharedConstantsAreImmutableAndEqualToMutableValues() {
		Complex zero = ComplexUtils.getZeroInstance();
		assertEquals(new ComplexNumber(), zero);
		assertEquals(new ComplexNumber(1, 0), ComplexUtils.getRealOneInstance());
		assertEquals(new ComplexNumber(1, 0).hashCode(), ComplexUtils.getRealOneInstance().hashCode());
		// Equality must hold across the immutable and mutable classes.
		assertEquals(new ImmutableComplexNumber(2, 3), new ComplexNumber(2, 3));
		// The shared constants must reject both setters, so callers cannot change zero for
		// everyone.
		assertThrows(UnsupportedOperationException.class, () -> zero.setReal(1));
		assertThrows(UnsupportedOperationException.class, () -> zero.setImagine(1));
	}
}
