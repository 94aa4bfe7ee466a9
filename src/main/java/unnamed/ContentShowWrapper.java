/*
 * Takes a ContentShowView at construction and keeps no state.
 */
package unnamed;

import cn.ralvavio.client1260255.view.ContentShowView;

public final class ContentShowWrapper
{
  public ContentShowWrapper(ContentShowView paramContentShowView)
  {
  }
}
