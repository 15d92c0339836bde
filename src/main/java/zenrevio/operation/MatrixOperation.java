/*
 * Declares the matrix operations over Complex cells: element-wise sums and differences, products,
 * minors, determinants, transposes and inverses.
 */
package zenrevio.operation;

import zenrevio.data.Complex;
import zenrevio.data.Matrix;

public interface MatrixOperation {
	Matrix add(Matrix matrixA, Matrix matrixB);

	Matrix subtract(Matrix matrixA, Matrix matrixB);

	Matrix multiply(Matrix matrix, Matrix anotherMatrix);
	
	Matrix multiply(Matrix matrix, Complex scalar);

	Matrix minor(Matrix matrix, int rowNumber, int columnNumber);

	Complex determinant(Matrix matrix);

	Matrix transpose(Matrix matrix);

	Matrix invert(Matrix matrix);

}
