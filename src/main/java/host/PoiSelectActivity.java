/*
 * Runs the POI picker. Each edit of the query field asks the repository for suggestions and the
 * list shows them; a tapped row fills the confirm card, and confirming writes the place through
 * the repository before finishing. param is read from the launching Intent and shared by every
 * step: search writes the current text into param.query, while the card and the adapter are given
 * the same object. The sug presenter is set up after the page and released in onDestroy.
 */
package host;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.map.sdk.assistant.orange.eighteennuzkrh_2;
import com.sdk.address.address.bottom.AddressActionListener;
import com.sdk.address.address.bottom.AddressListAdapter;
import com.sdk.address.address.bottom.PoiActionCallback;
import com.sdk.address.address.confirm.search.widget.SearchBottomLayout;
import com.sdk.address.address.model.old.CommonAddress;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;
import java.util.ArrayList;

import app.address2.AddressRepository;
import app.address2.DefaultAddressRepository;
import app.sug.orange.SugOrangePresenter;
import draritix.ResultCallback;
import poiselector.PoiSelector;

/**
 * The POI picker page (PoiSelector.ACTION_SELECT_POI): the candidates of what the driver types, the
 * confirm card of the one tapped, and the assistant's sug view kept over the keyboard. Confirming
 * saves the place as the param's common address (home 3, company 4) and answers RESULT_OK.
 */
public class PoiSelectActivity extends FragmentActivity implements AddressActionListener,
        SearchBottomLayout.OnDestinationBottomLayoutListener {
    private final AddressListAdapter adapter = new AddressListAdapter();
    private PoiSelectParam<?, ?> param;
    private AddressRepository repository;
    private SearchBottomLayout confirmCard;
    private SugOrangePresenter sug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        param = (PoiSelectParam<?, ?>) getIntent().getSerializableExtra(PoiSelector.EXTRA_PARAM);
        repository = new DefaultAddressRepository(this, false);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        EditText query = new EditText(this);
        RecyclerView candidates = new RecyclerView(this);
        candidates.setLayoutManager(new LinearLayoutManager(this));
        candidates.setAdapter(adapter);
        confirmCard = new SearchBottomLayout(this);
        // Hidden at first; it holds the param and reports its confirm clicks back to this
        // Activity.
        confirmCard.setVisibility(View.GONE);
        confirmCard.setPoiSelectParam(param);
        confirmCard.setOnDestinationBottomLayoutListener(this);
        page.addView(query);
        // A height of 0 with weight 1 gives the list all the height left between the query field
        // and the card.
        page.addView(candidates, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        page.addView(confirmCard);
        setContentView(page);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change starts a search with the whole current text, so typing three
                // letters starts three searches.
                search(s.toString());
            }
        });
        sug = new SugOrangePresenter(this, "address");
        sug.initView(new eighteennuzkrh_2.SearchParams());
    }

    /** Lists the candidates of the text; an empty text lists none. An answer to an older text is dropped. */
    private void search(final String text) {
        // Written before the request so the callback can tell whether a newer text has replaced
        // this one. An empty text is written too, so answers that arrive after the field is
        // cleared are dropped.
        param.query = text;
        if (text.isEmpty()) {
            show(new ArrayList<>());
            return;
        }
        repository.fetchSearchSugs(param, new ResultCallback<RpcRecSug>() {
            @Override
            public void onSuccess(RpcRecSug result) {
                // Example: typing "ab" then "abc" leaves param.query at "abc". If the answer for
                // "ab" arrives last, "ab" differs from param.query and the list keeps the "abc"
                // results.
                if (text.equals(param.query)) {
                    show(result.poi_list != null ? result.poi_list : new ArrayList<>());
                }
            }

            @Override
            public void onFailure(IOException e) {
            }
        });
    }

    private void show(ArrayList<RpcPoi> pois) {
        adapter.update(false, pois, null, param, false, false, false, this);
    }

    @Override
    public void onItemClick(boolean isRec, RpcPoi addr, RpcRecSug.Track track, int index, int rank) {
        // Copies the id, names, coordinates and search id of the tapped row into a CommonAddress
        // for the confirm card.
        CommonAddress picked = new CommonAddress();
        picked.uid = addr.base_info.poi_id;
        picked.displayName = addr.base_info.displayname;
        picked.address = addr.base_info.address;
        picked.latitude = addr.base_info.lat;
        picked.longitude = addr.base_info.lng;
        picked.searchId = addr.searchId;
        confirmCard.showConfirmCard(false, picked);
    }

    @Override
    public void onConfirmClick(RpcPoi poi) {
        if (poi == null) {
            return;
        }
        // Disabled while the save is in flight so that a second tap cannot send a second update;
        // only a failure turns it back on.
        confirmCard.setConfirmButtonClickableAndEnable(false);
        repository.updateAddress(param, poi, new ResultCallback<RpcCommon>() {
            @Override
            public void onSuccess(RpcCommon result) {
                // The caller gets only RESULT_OK, with no extras.
                setResult(RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void onFailure(IOException e) {
                confirmCard.setConfirmButtonClickableAndEnable(true);
            }
        });
    }

    /**
     * Row delete, report and card motion events need no handling on this page.
     */
    @Override
    public void onDeleteAddress(RpcPoi addr) {
    }

    @Override
    public void onReportWrong(RpcPoi addr, PoiActionCallback callback) {
    }

    @Override
    public void onItemClick(RpcPoi poi) {
    }

    @Override
    public void onBottomCardStateChanged(int oldState, int newState, int cardHeight) {
    }

    @Override
    public void onBottomCardSlide(float offset) {
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, while the Activity is still intact.
        sug.onDestroy();
        super.onDestroy();
    }
}
