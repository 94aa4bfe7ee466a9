package unnamed;

import cn.ralvavio.client1260255.view.PersonDetailPageView;

public final class PersonDetailLoadCallback implements ActionCallback
{
	private PersonDetailPageView view;
	
	public PersonDetailLoadCallback(PersonDetailPageView view)
	{
		super();
		this.view = view;
	}
	
	@Override
	public final void call()
	{
		// Starts loading the person detail into this view's own activity.
		PersonDetailPageView.startLoading(this.view, PersonDetailPageView.getActivity(this.view));
	}
}
