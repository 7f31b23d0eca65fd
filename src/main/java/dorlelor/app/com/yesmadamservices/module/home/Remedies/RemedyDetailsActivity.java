/*
 * Shows a remedy passed as a serializable intent extra: its name in both the toolbar and the
 * title, its image and, when it has them, its bullet points in a list. If the extra is missing,
 * the activity finishes straight away.
 */
package dorlelor.app.com.yesmadamservices.module.home.Remedies;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class RemedyDetailsActivity extends BaseActivityOld
{
    public static final String KEY_REMEDY = "KEY_REMEDY";
    private RemediesApi.Remedy mRemedy;

    private RecyclerView vDescription;
    private DescriptionAdapter mDescriptionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remedy_details);
        setUpActionBar(R.drawable.toolbar_back);
        if(getIntent() != null)
        {
            // The cast requires the extra stored under KEY_REMEDY to be a RemediesApi.Remedy, as
            // RemediesFragment puts there.
            mRemedy = (RemediesApi.Remedy) getIntent().getSerializableExtra(KEY_REMEDY);
        }
        if(mRemedy == null)
        {
            // Returning right after finish keeps the code below from using a null remedy.
            finish();
            return;
        }
        final AppCompatTextView vToolbarTitle = findViewById(R.id.toolbar_title);
        vToolbarTitle.setText(mRemedy.getName());

        final AppCompatTextView vTitle = findViewById(R.id.vTitle);
        vTitle.setText(mRemedy.getName());

        final AppCompatImageView vImage = findViewById(R.id.vImage);
        Utility.setImage(mRemedy.getHttpPath(), vImage);

        // Without bullet points the description list is never given an adapter, so it stays empty.
        if(mRemedy.getBulletPoints() == null)
        {
            return;
        }
        vDescription = findViewById(R.id.vDescription);
        vDescription.setHasFixedSize(false);
        vDescription.addItemDecoration(new SpacesItemDecoration(8).applySpaceOnStart());
        mDescriptionAdapter = new DescriptionAdapter(new DescriptionAdapter.Callback()
        {
            @Override
            public List<RemediesApi.Remedy.BulletPoint> getBulletPoints()
            {
                // Returns the remedy's own list, so the adapter shows whatever that list holds
                // when it binds.
                return mRemedy.getBulletPoints();
            }
        });
        vDescription.setAdapter(mDescriptionAdapter);
    }
}
