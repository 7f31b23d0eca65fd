/*
 * Shows main categories in a RecyclerView, one row_categories row each, with a two-size HTML title
 * and an image loaded through Utility.setImage. update swaps in a new list and redraws every row.
 * A tap on a row's container reports the category at the holder's current binding position through
 * Callback. Image loading and the last-odd check log their exceptions, while the click lookup
 * drops them silently.
 */
package dorlelor.app.com.yesmadamservices.module.home.categories;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.home.MainCategoryApi;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoryHolder> {


	private List<MainCategoryApi.MainCategory> categories = new ArrayList<>();
	private final Callback callback;


	public CategoriesAdapter(Callback callback) {
		this.callback = callback;
	}


	/**
	 * True only at the final position when the list length is odd. With 5 items, position 4 gives
	 * true and position 3 false; with 4 items, no position qualifies.
	 */
	private boolean isLastAndOdd(int position) {
		try {
			if (position == categories.size() - 1 && categories.size() % 2 != 0)
				return true;
		}
		catch (Exception e) {
			Log.exception(e);
		}
		return false;
	}


	/**
	 * An empty or null URL leaves the ImageView untouched, so no placeholder is set in that case.
	 */
	private void setImage(String image, ImageView imageView) {
		if (!TextUtils.isEmpty(image)) {
			try {
				Utility.setImage(image, R.drawable.placeholder, imageView, false);
			}
			catch (Exception e) {
				Log.exception(e);
			}
		}
	}


	private void setupCategory(MainCategoryApi.MainCategory category, CategoryHolder holder, boolean left) {
		String imageUrl = category.getImage();
		String title = category.getCategory();

		String categoryText;
		// Splits on single spaces. "Hair Spa Deluxe" gives three words: " Hair Spa", with a
		// leading space, is shown small, and "Deluxe" is shown big on the next line. A one-word
		// title is shown big alone.
		String[] categoryTitleWords = title.split(" ");
		if (categoryTitleWords.length > 1) {
			String categoryTitle = "";

			// all words but the last go small, the last word goes big on its own line
			for (int i = 0; i < categoryTitleWords.length - 1; i++)
				categoryTitle += " " + categoryTitleWords[i];

			categoryText = String.format("<small>%s</small><br>" + "<big>%s</big>", categoryTitle, categoryTitleWords[categoryTitleWords.length - 1]);
		}
		else {
			categoryText = String.format("<big>%s</big>", title);
		}

		holder.vTitle.setText(Html.fromHtml(categoryText));
		setImage(imageUrl, holder.vImage);

	}


	@Override
	public int getItemCount() {
		return categories.size();
	}


	@Override
	public long getItemId(int index) {
		return 0;
	}


	/**
	 * Returns 0 for a trailing unpaired item and 1 for every other row; onCreateViewHolder
	 * inflates the same layout for both.
	 */
	@Override
	public int getItemViewType(int position) {
		return isLastAndOdd(position) ? 0 : 1;
	}


	/**
	 * Keeps the caller's list reference rather than copying it, then redraws all rows.
	 */
	public void update(List<MainCategoryApi.MainCategory> categoryList) {
		categories = categoryList;
		notifyDataSetChanged();
	}


	@Override
	public void onBindViewHolder(CategoryHolder holder, int index) {
		MainCategoryApi.MainCategory category = categories.get(index);

		if (index == 0) {
			setupCategory(category, holder, true);
		}
		else {
			boolean left = (index % 2 == 0);
			setupCategory(category, holder, left);
		}
	}


	@Override
	public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_categories, parent, false);
		return new CategoryHolder(view);
	}


	public class CategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


		private final TextView vTitle;
		private final ImageView vImage;
		private final View vContainerCategories;


		public CategoryHolder(View itemView) {
			super(itemView);
			vContainerCategories = itemView.findViewById(R.id.container_category);
			vContainerCategories.setOnClickListener(this);
			vTitle = itemView.findViewById(R.id.vTitle);
			vImage = itemView.findViewById(R.id.image);
		}


		@Override
		public void onClick(View view) {
			if (view == vContainerCategories) {
				if (callback != null) {
					try {
						// The binding position is -1 (NO_POSITION) while a row is being removed;
						// get then throws, the catch swallows it, and the tap is ignored.
						MainCategoryApi.MainCategory category = categories.get(getBindingAdapterPosition());
						callback.onClickCategory(category);
					}
					catch (Exception e) {
					}
				}

			}


		}

	}


	public interface Callback {

		void onClickCategory(MainCategoryApi.MainCategory category);

	}
}
