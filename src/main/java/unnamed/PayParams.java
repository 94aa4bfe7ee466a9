package unnamed;

import cn.ralvavio.client1260255.PaylistActivity;

/**
 * Pairs a text with an index. The activity argument is unused.
 */
public final class PayParams
{
    String text;
    int index;

    public PayParams(PaylistActivity paylistActivity, String paramString, int paramInt)
    {
        this.text = paramString;
        this.index = paramInt;
    }
}
