/*
 * Declares a grid of Complex cells addressed by row and column, with whole rows and columns
 * exchanged as Series, row and column swaps, and a flag reporting whether swaps have reversed the
 * determinant sign.
 */
package zenrevio.data;

/**
 * interface to set a common interface for representation of matrix algebra.
 * 
 */
public interface Matrix {

	Complex[][] getData();

	void setData(Complex[][] res);

	int getRowNumber();

	int getColumnNumber();

	Series getRow(int row);

	void setRow(int row, Series series);

	Series getColumn(int column);

	void setColumn(int column, Series series);

	Complex getCell(int row, int column);

	void setCell(int row, int column, Complex res);

	void changeColumnsPositions(int firstColumn, int secondColumn);

	void changeRowsPositions(int firstRow, int secondRow);

	Matrix clone();

	boolean isChangeDeterminantSign();

	boolean isSquare();

}
