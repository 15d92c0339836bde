/*
 * Builds one 2x2 system, solves it with both solvers from SolverFactory, then asks the shared
 * MatrixOperationImpl instance for the determinant and inverse of the same coefficients and prints
 * every value with its real and imaginary parts.
 */
import zenrevio.data.Complex;
import zenrevio.data.Matrix;
import zenrevio.data.Series;
import zenrevio.data.impl.MatrixImpl;
import zenrevio.data.impl.SeriesImpl;
import zenrevio.equation.SolverFactory;
import zenrevio.operation.MatrixOperation;
import zenrevio.operation.impl.MatrixOperationImpl;

/**
 * Solves 2x + y = 3, x + 3y = 5 both ways, then prints the determinant and the inverse.
 */
public class Example {
	public static void main(String[] args) {
		Matrix coefficients = new MatrixImpl(new double[][] { { 2, 1 }, { 1, 3 } });
		Series freeMembers = new SeriesImpl(new double[] { 3, 5 });
		// Substituting y = 3 - 2x into the second equation gives x = 0.8 and y = 1.4, so both
		// lines should print those values.
		print("Cramer", SolverFactory.KRAMER.solve(coefficients, freeMembers));
		print("Gauss-Jordan", SolverFactory.GAUSS.solve(coefficients, freeMembers));

		MatrixOperation operation = MatrixOperationImpl.getInstance();
		Complex determinant = operation.determinant(coefficients);
		// The %+ flag always prints the sign of the imaginary part, so the determinant 2*3 - 1*1 =
		// 5 prints as 5.0000+0.0000i.
		System.out.printf("determinant: %.4f%+.4fi%n", determinant.getReal(), determinant.getImagine());
		// Expected rows are (0.6, -0.2) and (-0.2, 0.4), which is the adjugate divided by 5.
		Matrix inverse = operation.invert(coefficients);
		for (int row = 0; row < inverse.getRowNumber(); row++) {
			print("inverse row " + row, inverse.getRow(row));
		}
	}

	private static void print(String title, Series series) {
		StringBuilder line = new StringBuilder(title + ":");
		for (int i = 0; i < series.getSize(); i++) {
			line.append(String.format(" %.4f%+.4fi", series.getValue(i).getReal(), series.getValue(i).getImagine()));
		}
		System.out.println(line);
	}
}
