/*
 * Dialog button handler whose behavior is picked by the action code given at construction. Codes 0
 * and 1 do nothing, 2 through 5 and 7 dismiss the dialog, and 6 or any other code does nothing.
 */
package audio.picker;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
	/**
	 * Shared instance with action 1, which ignores the click.
	 */
	public static final DialogButtonListener NO_OP = new DialogButtonListener(1);
	
	public final int action;
	
	public DialogButtonListener(int action) {
		this.action = action;
	}

	private void handlePositive(DialogInterface dialog,int which) { }
	private void handleNegative(DialogInterface dialog, int which) { }
	private void handleNeutral(DialogInterface dialog, int which) { }
	private void handleConfirm(DialogInterface dialog, int which) { }
	private void handleCancel(DialogInterface dialog,int which) { }
	         
	@Override
	public void onClick(final DialogInterface dlg, final int which) {
		switch (action) {
	        case 0:
	        case 1:
	        	break;
	        case 2:
	        	dlg.dismiss();
	        	break;
	        case 3:
	        	dlg.dismiss();
	        	return;
	        case 4:
	        	dlg.dismiss();
	        	return;
	        case 5:
	        	dlg.dismiss();
	        	return;
	        // Case 7 dismisses and then falls through into case 6's return.
	        case 7:	
	        	dlg.dismiss();
			case 6:
				return;
			default:
				return;
	    }
	}    
}
