package unnamed;

import cn.ralvavio.client1260255.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements PageCallback
{
	private PersonDetailPageView view;
	
	public PersonDetailRefreshCallback(PersonDetailPageView view)
	{
		this.view = view;
	}
	
	@Override
	public final void call()
	{
		// Pushes the currently held detail into the activity. It does not fetch anything.
		PersonDetailPageView.getActivity(this.view).updateDetail(PersonDetailPageView.getDetail(this.view));
	}
}
