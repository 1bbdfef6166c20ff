/*
 * A plain holder that exposes one public Button field and has no behaviour.
 */
package com.evlelor.edutechmiles.util;

import android.widget.Button;

public class MathResultCheck {

	public Button btn;
}
