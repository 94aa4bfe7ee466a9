/*
 * Inflates the empty-hint layout and exposes its icon and text as public fields, so callers set
 * them directly; the activity argument is not stored.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvavio.client1260255.BaseActivity;
import unnamed.R;

public final class EmptyHintView extends LinearLayout{
	public View hintIcon;
	public TextView hintText;
	
	public EmptyHintView(BaseActivity baseActivity, Context context)
	{
		super(context);
		LayoutInflater.from(context).inflate(R.layout.empty_hint, this, true);
		hintIcon = findViewById(R.id.hint_icon);
		hintText = (TextView)findViewById(R.id.hint_text);
	}
}
