/*
 * The constructor drops its listener argument and onClick is empty, so pressing the button only
 * lets the dialog close.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Negative button of the module page's download confirm: it does nothing.
 */
final class ModulePageDownloadCancelListener implements DialogInterface.OnClickListener
{
	ModulePageDownloadCancelListener(ModulePageDownloadListener listener)
	{
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
