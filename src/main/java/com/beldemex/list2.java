package com.beldemex;

import i.app.iActivity;

/**
 * One cell of the grid on shouye. The grid's adapter makes one for each cell and hands it the
 * cell's view; a cell registers no events.
 */
public class list2 extends iActivity {
}
