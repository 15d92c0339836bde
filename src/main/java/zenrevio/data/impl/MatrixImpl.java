/*
 * Matrix backed by a Complex[][] that is stored as given, not copied, plus a flag that flips on
 * each swap of two distinct rows or columns. Row count is the outer array length and column count
 * is read from row 0, so the grid is treated as rectangular. Row and column reads return new
 * arrays that hold the same cell objects, so mutating a ComplexNumber obtained from one changes
 * the matrix. Every constructor runs the no-argument one first, so the flag always starts false,
 * including for clones.
 */
package zenrevio.data.impl;

import java.util.Arrays;
import java.util.Objects;

import zenrevio.data.Complex;
import zenrevio.data.Matrix;
import zenrevio.data.Series;

/**
 * class which represents matrix.
 */
public class MatrixImpl implements Matrix {

	private Complex[][] data;
	private boolean changeDeterminantSign;

	public MatrixImpl(Complex[][] res) {
		this();
		this.data = res;
	}

	/**
	 * Wraps each double as a real ComplexNumber. For example, {{1,2},{3,4}} becomes a 2x2 grid
	 * with zero imaginary parts. A null argument leaves data null, and then both counts report 0.
	 */
	public MatrixImpl(double[][] res) {
		this();
		if (res != null) {
			int rows = res.length;
			int columns = 0;
			if (rows > 0 && res[0] != null) {
				columns = res[0].length;
			}
			data = new Complex[rows][columns];
			for (int row = 0; row < rows; row++) {
				for (int col = 0; col < columns; col++) {
					data[row][col] = new ComplexNumber(res[row][col], 0d);
				}
			}
		}
	}

	/**
	 * Main constructor.
	 * 
	 * @param rows
	 *            number of matrix rows
	 * @param columns
	 *            number of matrix columns
	 */
	public MatrixImpl(int rows, int columns) {
		// Cells stay null until set.
		this();
		data = new Complex[rows][columns];
	}

	public MatrixImpl() {
		initResultData();
	}

	private void initResultData() {
		this.changeDeterminantSign = false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * zenrevio.data.Matrix#isChangeDeterminantSign()
	 */
	@Override
	public boolean isChangeDeterminantSign() {
		return changeDeterminantSign;
	}

	@Override
	public Complex getCell(int row, int column) {
		return data[row][column];
	}

	@Override
	public void setCell(int row, int column, Complex res) {
		data[row][column] = res;
	}

	@Override
	public int getColumnNumber() {
		if (data == null || data.length == 0 || data[0] == null) {
			return 0;
		}
		return data[0].length;
	}

	@Override
	public Complex[][] getData() {
		return data;
	}

	@Override
	public void setData(Complex[][] res) {
		this.data = res;
	}

	@Override
	public int getRowNumber() {
		if (data == null) {
			return 0;
		}
		return data.length;
	}

	@Override
	public Series getColumn(int column) {
		Complex[] vector = new Complex[getRowNumber()];
		for (int row = 0; row < getRowNumber(); row++) {
			vector[row] = data[row][column];
		}
		return new SeriesImpl(vector);
	}

	@Override
	public Series getRow(int row) {
		Complex[] vector = new Complex[getColumnNumber()];
		for (int col = 0; col < getColumnNumber(); col++) {
			vector[col] = data[row][col];
		}
		return new SeriesImpl(vector);
	}

	@Override
	public void setColumn(int column, Series series) {
		// A length mismatch throws UnsupportedOperationException with an empty message.
		if (series.getSize() != getRowNumber()) {
			throw new UnsupportedOperationException("");
		}
		for (int row = 0; row < getRowNumber(); row++) {
			this.data[row][column] = series.getValue(row);
		}
	}

	@Override
	public void setRow(int row, Series series) {
		if (series.getSize() != getColumnNumber()) {
			throw new UnsupportedOperationException("");
		}
		for (int col = 0; col < getColumnNumber(); col++) {
			this.data[row][col] = series.getValue(col);
		}
	}

	/**
	 * Copies the cell references into a fresh array, so swapping rows in the clone leaves this
	 * matrix intact, but the cells themselves are shared. The clone's sign flag starts false
	 * whatever this matrix's flag is.
	 */
	@Override
	public Matrix clone() {
		if (this.data != null) {
			Complex[][] clonedData = new Complex[getRowNumber()][getColumnNumber()];
			for (int row = 0; row < getRowNumber(); row++) {
				for (int col = 0; col < getColumnNumber(); col++) {
					clonedData[row][col] = this.data[row][col];
				}
			}
			return new MatrixImpl(clonedData);
		}
		return new MatrixImpl();
	}

	/**
	 * Combines the dimensions with only the first cell. For a 2x3 matrix this gives 2 + 3*31 = 95,
	 * plus 1023 times the hash of cell [0][0]. Equal matrices have equal sizes and equal first
	 * cells, so the result agrees with equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		if (data == null || getRowNumber() <= 0 || getColumnNumber() <= 0) {
			return 0;
		}
		int result = getRowNumber();
		result = result + getColumnNumber() * prime;
		result = Objects.hashCode(data[0][0]) * 1023 + result;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Compares dimensions and then each row through the cells' equals. The determinant sign
		// flag is not part of equality.
		if (!(obj instanceof Matrix)) {
			return false;
		}
		Matrix other = (Matrix) obj;
		if (this.data == null && other.getData() == null) {
			return true;
		} else if (this.data != null && other.getData() != null) {
			if (this.getRowNumber() != other.getRowNumber()
					|| this.getColumnNumber() != other.getColumnNumber()) {
				return false;
			}

			for (int row = 0; row < getRowNumber(); row++) {
				if (!Arrays.equals(this.data[row], other.getData()[row])) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public void changeColumnsPositions(int col1, int col2) {
		Complex change;
		for (int row = 0; row < this.getRowNumber(); row++) {
			change = this.data[row][col1];
			this.data[row][col1] = this.data[row][col2];
			this.data[row][col2] = change;
		}
		// Swapping two different columns flips the determinant sign.
		if (col1 != col2) {
			this.changeDeterminantSign = !this.changeDeterminantSign;
		}
	}

	@Override
	public void changeRowsPositions(int row1, int row2) {
		Complex change;
		for (int col = 0; col < this.getColumnNumber(); col++) {
			change = this.data[row1][col];
			this.data[row1][col] = this.data[row2][col];
			this.data[row2][col] = change;
		}

		// Same rule as for columns: swapping two different rows flips the sign.
		if (row1 != row2) {
			this.changeDeterminantSign = !this.changeDeterminantSign;
		}
	}

	/**
	 * An empty matrix is 0x0 and counts as square. Three rows of length zero give 3 against 0 and
	 * are not square.
	 */
	@Override
	public boolean isSquare() {
		return getRowNumber() == getColumnNumber();
	}

}
