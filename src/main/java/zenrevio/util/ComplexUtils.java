/*
 * Provides arithmetic on Complex values. add, subtract, multiply and divide return new
 * ComplexNumber results, while invert and multiplyAndAccumulate change and return the value passed
 * in. Shortcuts drop imaginary terms when an operand reports isReal, and return early for zero
 * operands. Two lazily built immutable constants and two zero-only Complex classes complete it.
 */
package zenrevio.util;

import zenrevio.data.Complex;
import zenrevio.data.impl.ComplexNumber;
import zenrevio.data.impl.ImmutableComplexNumber;

public class ComplexUtils {

	/**
	 * Cached immutable constants, built on first request by their getters.
	 */
	private static Complex zeroInstance;
	private static Complex realOneInstance;

	public static Complex add(Complex complexA, Complex complexB) {
		Complex result = new ComplexNumber();

		result.setReal(complexA.getReal() + complexB.getReal());
		// When both operands are real, the imaginary part is never set and stays as new
		// ComplexNumber() leaves it.
		if (!complexA.isReal() || !complexB.isReal()) {
			result.setImagine(complexA.getImagine() + complexB.getImagine());
		}

		return result;
	}

	public static Complex subtract(Complex a, Complex b) {
		Complex result = new ComplexNumber();
		result.setReal(a.getReal() - b.getReal());
		if (!a.isReal() || !b.isReal()) {
			result.setImagine(a.getImagine() - b.getImagine());
		}

		return result;
	}

	// Negates the given value in place
	public static Complex invert(Complex complex) {
		// Mutates its argument, so callers pass values they own, such as fresh results from
		// multiply or determinant.
		complex.setReal(complex.getReal() * -1.0);
		complex.setImagine(complex.getImagine() * -1.0);
		return complex;
	}

	public static Complex multiply(Complex a, Complex b) {
		Complex result = new ComplexNumber();

		// A zero operand returns the freshly built ComplexNumber with no products computed.
		if (a.hasZeroValue() || b.hasZeroValue()) {
			return result;
		}

		// The real-operand branches omit products with a zero imaginary part. The full case gives
		// (1+2i)(3+4i) = (3-8) + (4+6)i = -5+10i.
		if (a.isReal()) {
			if (b.isReal()) {
				// a = real, b = real
				result.setReal(a.getReal()*b.getReal());
			} else {
				// a = real, b=imagine
				result.setReal(a.getReal()*b.getReal());
				result.setImagine(a.getReal()*b.getImagine());
			}
		} else {
			// a=imagine
			if (b.isReal()) {
				// a = imagine, b=real
				result.setReal(a.getReal()*b.getReal());
				result.setImagine(a.getImagine()*b.getReal());
			} else {
				// a, b = imagine
				result.setReal(a.getReal()*b.getReal() - a.getImagine()*b.getImagine());
				result.setImagine(a.getReal()*b.getImagine() + a.getImagine()*b.getReal());
			}
		}

		return result;
	}

	public static Complex divide(Complex a, Complex b) {
		Complex result = new ComplexNumber(0.0, 0.0);
		// The numerator is tested first, so 0 divided by 0 returns zero instead of throwing.
		if (a.hasZeroValue()) {
			return result;
		} else if (b.hasZeroValue()) {
			throw new UnsupportedOperationException("Devide by zero");
		}

		if (b.isReal()) {
			if (a.isReal()) {
				// a=real, b=real
				result.setReal(a.getReal()/b.getReal());
			} else {
				// a=imagine;b=real
				result.setReal(a.getReal()/b.getReal());
				result.setImagine(a.getImagine()/b.getReal());
			}
		} else {
			// b=imagine
			double real = a.getReal() * b.getReal() + a.getImagine() * b.getImagine();
			double imagine = -a.getReal() * b.getImagine() + a.getImagine() * b.getReal();

			double divider = b.getReal() * b.getReal() + b.getImagine() * b.getImagine();
			result.setReal(real / divider);
			result.setImagine(imagine / divider);
		}

		return result;
	}

	// c = c -/+ a*b, modifies and returns c
	public static Complex multiplyAndAccumulate(Complex c, Complex a, Complex b, boolean substract) {
		double realPart = 0.0, imagePart = 0.0;
		// A zero product leaves c untouched and returns it as is.
		if (a.hasZeroValue() || b.hasZeroValue()) {
			return c;
		}

		if (a.isReal()) {
			if (b.isReal()) {
				// a = real, b = real
				realPart = a.getReal() * b.getReal();
			} else {
				// a = real, b=imagine
				realPart = a.getReal() * b.getReal();
				imagePart = a.getReal() * b.getImagine();
			}
		} else {
			// a=imagine
			if (b.isReal()) {
				// a = imagine, b=real
				realPart = b.getReal() * a.getReal();
				imagePart = b.getReal() * a.getImagine();
			} else {
				// a, b = imagine
				realPart = a.getReal() * b.getReal() - a.getImagine() * b.getImagine();
				imagePart = a.getReal() * b.getImagine() + b.getReal() * a.getImagine();
			}
		}

		// substract chooses between c - a*b and c + a*b; either way c itself is updated.
		if (substract) {
			c.setReal(c.getReal() - realPart);
			c.setImagine(c.getImagine() - imagePart);
		} else {
			c.setReal(c.getReal() + realPart);
			c.setImagine(c.getImagine() + imagePart);
		}

		return c;
	}

	/**
	 * Creates the zero constant under the class lock on first call and returns the same object
	 * afterwards.
	 */
	public static Complex getZeroInstance() {
		if (zeroInstance != null) {
			return zeroInstance;
		} else {
			synchronized (ComplexUtils.class) {
				if (zeroInstance == null) {
					zeroInstance = new ImmutableComplexNumber(0.0, 0.0);
				}
			}

			return zeroInstance;
		}
	}
	
	public static Complex getRealOneInstance() {
		if (realOneInstance != null) {
			return realOneInstance;
		} else {
			synchronized (ComplexUtils.class) {
				if (realOneInstance == null) {
					realOneInstance = new ImmutableComplexNumber(1.0, 0.0);
				}
			}
			
			return realOneInstance;
		}
	}

	/**
	 * Always reports zero and real; its setters discard writes, and clone returns the same object.
	 */
	static final class ZeroComplex implements Complex {

		@Override
		public double getImagine() {
			return 0;
		}

		@Override
		public double getReal() {
			return 0;
		}

		@Override
		public boolean hasZeroValue() {
			return true;
		}

		@Override
		public boolean isReal() {
			return true;
		}

		@Override
		public void setImagine(double value) {
		}

		@Override
		public void setReal(double value) {
		}

		@Override
		public Complex clone() {
			return this;
		}
	}

	/**
	 * Behaves exactly like ZeroComplex: constant zero, ignored writes, and clone returning itself.
	 */
	static final class ZeroComplexSecond implements Complex {

		@Override
		public double getImagine() {
			return 0;
		}

		@Override
		public double getReal() {
			return 0;
		}

		@Override
		public boolean hasZeroValue() {
			return true;
		}

		@Override
		public boolean isReal() {
			return true;
		}

		@Override
		public void setImagine(double value) {
		}

		@Override
		public void setReal(double value) {
		}

		@Override
		public Complex clone() {
			return this;
		}
	}

}
