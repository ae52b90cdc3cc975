/*
 * Supplies the two pages of the notation ViewFlow and their titles, with position 0 holding the
 * Indian classical layout and position 1 the western one. Each position is its own view type, so a
 * recycled view is only handed back for the position that created it and is returned as is.
 */
package amol.android.ragacruxlib.viewflow;

import amol.android.ragacruxlib.LayoutIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import org.taptwo.android.widget.TitleProvider;

public final class NotationAdapter extends BaseAdapter implements TitleProvider {

	private final String[] notations = new String[] { "Indian Classical Notation", "Western Notation" };

	private LayoutInflater inflater;

	public NotationAdapter(Context context) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final String getTitle(int position) {
		// Positions outside 0 and 1 throw ArrayIndexOutOfBoundsException.
		return notations[position];
	}

	@Override
	public final int getCount() {
		return notations.length;
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getItemViewType(int position) {
		// Type equals position, which gives exactly the two types that getViewTypeCount reports.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		if (convertView == null) {
			switch (type) {
			case 0:
				convertView = inflater.inflate(LayoutIds.indianNotation, null);
				break;
			case 1:
				convertView = inflater.inflate(LayoutIds.westernNotation, null);
				break;
			// Unreachable while getCount is 2; any other type returns convertView unchanged, which
			// may be null.
			default:
				break;
			}
		}
		return convertView;
	}

	@Override
	public final int getViewTypeCount() {
		return 2;
	}
}
