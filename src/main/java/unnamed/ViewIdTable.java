/*
 * Holds a large set of int slots named by case prefix, letter and suffix, plus a fixed array of
 * twelve handler objects chosen by the constructor argument. Each handler receives a reference to
 * this table. This class never assigns the int slots, so they start at the int default 0.
 */
package unnamed;

public final class ViewIdTable {

	/**
	 * The idUp group covers A to Z; the groups with suffixes 0 and 1 repeat this same 26-field
	 * pattern.
	 */
	public int idUpA;
	public int idUpB;
	public int idUpC;
	public int idUpD;
	public int idUpE;
	public int idUpF;
	public int idUpG;
	public int idUpH;
	public int idUpI;
	public int idUpJ;
	public int idUpK;
	public int idUpL;
	public int idUpM;
	public int idUpN;
	public int idUpO;
	public int idUpP;
	public int idUpQ;
	public int idUpR;
	public int idUpS;
	public int idUpT;
	public int idUpU;
	public int idUpV;
	public int idUpW;
	public int idUpX;
	public int idUpY;
	public int idUpZ;

	/**
	 * Mirrors the idUp group with an idLow prefix, 26 fields from A to Z.
	 */
	public int idLowA;
	public int idLowB;
	public int idLowC;
	public int idLowD;
	public int idLowE;
	public int idLowF;
	public int idLowG;
	public int idLowH;
	public int idLowI;
	public int idLowJ;
	public int idLowK;
	public int idLowL;
	public int idLowM;
	public int idLowN;
	public int idLowO;
	public int idLowP;
	public int idLowQ;
	public int idLowR;
	public int idLowS;
	public int idLowT;
	public int idLowU;
	public int idLowV;
	public int idLowW;
	public int idLowX;
	public int idLowY;
	public int idLowZ;

	public int idUpA0;
	public int idUpB0;
	public int idUpC0;
	public int idUpD0;
	public int idUpE0;
	public int idUpF0;
	public int idUpG0;
	public int idUpH0;
	public int idUpI0;
	public int idUpJ0;
	public int idUpK0;
	public int idUpL0;
	public int idUpM0;
	public int idUpN0;
	public int idUpO0;
	public int idUpP0;
	public int idUpQ0;
	public int idUpR0;
	public int idUpS0;
	public int idUpT0;
	public int idUpU0;
	public int idUpV0;
	public int idUpW0;
	public int idUpX0;
	public int idUpY0;
	public int idUpZ0;

	public int idLowA0;
	public int idLowB0;
	public int idLowC0;
	public int idLowD0;
	public int idLowE0;
	public int idLowF0;
	public int idLowG0;
	public int idLowH0;
	public int idLowI0;
	public int idLowJ0;
	public int idLowK0;
	public int idLowL0;
	public int idLowM0;
	public int idLowN0;
	public int idLowO0;
	public int idLowP0;
	public int idLowQ0;
	public int idLowR0;
	public int idLowS0;
	public int idLowT0;
	public int idLowU0;
	public int idLowV0;
	public int idLowW0;
	public int idLowX0;
	public int idLowY0;
	public int idLowZ0;

	public int idUpA1;
	public int idUpB1;
	public int idUpC1;
	public int idUpD1;
	public int idUpE1;
	public int idUpF1;
	public int idUpG1;
	public int idUpH1;
	public int idUpI1;
	public int idUpJ1;
	public int idUpK1;
	public int idUpL1;
	public int idUpM1;
	public int idUpN1;
	public int idUpO1;
	public int idUpP1;
	public int idUpQ1;
	public int idUpR1;
	public int idUpS1;
	public int idUpT1;
	public int idUpU1;
	public int idUpV1;
	public int idUpW1;
	public int idUpX1;
	public int idUpY1;
	public int idUpZ1;

	public int idLowA1;
	public int idLowB1;
	public int idLowC1;
	public int idLowD1;
	public int idLowE1;
	public int idLowF1;
	public int idLowG1;
	public int idLowH1;
	public int idLowI1;
	public int idLowJ1;
	public int idLowK1;
	public int idLowL1;
	public int idLowM1;
	public int idLowN1;
	public int idLowO1;
	public int idLowP1;
	public int idLowQ1;
	public int idLowR1;
	public int idLowS1;
	public int idLowT1;
	public int idLowU1;
	public int idLowV1;
	public int idLowW1;
	public int idLowX1;
	public int idLowY1;
	public int idLowZ1;

	/**
	 * The suffix-2 idUp group has only ten fields, A to J, while every other group runs the full A
	 * to Z.
	 */
	public int idUpA2;
	public int idUpB2;
	public int idUpC2;
	public int idUpD2;
	public int idUpE2;
	public int idUpF2;
	public int idUpG2;
	public int idUpH2;
	public int idUpI2;
	public int idUpJ2;

	/**
	 * Unlike idUp2, the suffix-2 idLow group runs the full A to Z.
	 */
	public int idLowA2;
	public int idLowB2;
	public int idLowC2;
	public int idLowD2;
	public int idLowE2;
	public int idLowF2;
	public int idLowG2;
	public int idLowH2;
	public int idLowI2;
	public int idLowJ2;
	public int idLowK2;
	public int idLowL2;
	public int idLowM2;
	public int idLowN2;
	public int idLowO2;
	public int idLowP2;
	public int idLowQ2;
	public int idLowR2;
	public int idLowS2;
	public int idLowT2;
	public int idLowU2;
	public int idLowV2;
	public int idLowW2;
	public int idLowX2;
	public int idLowY2;
	public int idLowZ2;

	/**
	 * Declared as Object[] but created as an AltIdAccessor[] or an IdAccessor[]. Storing an
	 * element of another type later would throw ArrayStoreException. Being final, it is assigned
	 * once on each constructor path.
	 */
	public final Object[] handlers;

	/**
	 * Only 1 selects the AltIdAccessor set; every other value, including 0 and negatives, takes
	 * the default IdAccessor set.
	 */
	public ViewIdTable(int i) {
		switch (i) {
			case 1:
				// Both sets have twelve entries in the same layout: a binding with 0 at position
				// 0, six table handlers at 1 to 6, a binding with 1 at 7, then getter and setter
				// for 1 at 8 and 9 and for 0 at 10 and 11.
				handlers = new AltIdAccessor[]{new AltIdBinding(this, 0), new TableCallback(18, this),
						new TableFunction(16, this), new TableHook(19, this), new TableAction(25, this),
						new UrlParams(14, this), new TableTask(19, this), new AltIdBinding(this, 1),
						new AltIdGetter(this, 1), new AltIdSetter(this, 1), new AltIdGetter(this, 0),
						new AltIdSetter(this, 0)};
				return;
			default:
				// The six middle handlers here differ from the other branch. All but
				// TableInitializer are built with a numeric first argument.
				handlers = new IdAccessor[]{new IdBinding(this, 0), new TableListener(1, this),
						new TableObserver(4, this), new TableCallback(2, this), new TableInitializer(this),
						new TableHook(0, this), new TableAction(6, this), new IdBinding(this, 1),
						new IdGetter(this, 1), new IdSetter(this, 1), new IdGetter(this, 0),
						new IdSetter(this, 0)};
				return;
		}
	}
}
