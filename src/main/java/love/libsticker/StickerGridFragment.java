/*
 * Shows one sticker pack as a three-column grid and reports taps to the host activity. newInstance
 * stores the pack and names in the arguments, onCreate reads them back, onAttach takes the host as
 * an OnStickerClickListener, and onCreateView inflates the grid and sets a StickerAdapter over
 * them. A tap reaches the listener only when CommonUtils reports an available network; otherwise a
 * no-internet dialog is shown instead.
 */
package love.libsticker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import app.ui.helper.CommonUtils;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.model.StickerPack;

public class StickerGridFragment extends StickerFragment implements AdapterView.OnItemClickListener {
    private StickerPack stickerSource;
	private String[] stickerNames;
	private GridView gridView;
	private View rootView;
    private OnStickerClickListener listener;
	
    private void populateGrid(){
        // A null pack leaves the grid with no adapter, so it shows no stickers.
        if (this.stickerSource != null){
            this.gridView.setAdapter(new StickerAdapter(getActivity(), this.stickerSource, this.stickerNames));
        }
    }

    /**
     * Values are kept in the arguments bundle, so a fragment re-created by the framework reads the
     * same pack back in onCreate. pageNumber is not stored.
     */
    public static StickerGridFragment newInstance(StickerPack stickerSource, int pageNumber, String[] stickerNames){
        StickerGridFragment fragment = new StickerGridFragment();
        Bundle args = new Bundle();
        args.putSerializable("stickerSource", stickerSource);
		args.putStringArray("stickerNames", stickerNames);
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Relies on the arguments set by newInstance; a fragment built without them has a null
        // bundle here.
        this.stickerSource = (StickerPack)getArguments().getSerializable("stickerSource");
        this.stickerNames = getArguments().getStringArray("stickerNames");
    }
	
	   public void onAttach(Context context){
        super.onAttach(context);
       
         try {
            // Turning the cast failure into a RuntimeException makes a host without the interface
            // fail when the fragment attaches, not on the first tap.
            this.listener = (OnStickerClickListener)context;
        } 
        catch (ClassCastException ex) {
            throw new RuntimeException("Host activity must be implement OnStickerClickListenerLibSticker");
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		
        this.rootView = inflater.inflate(R.layout.pf_lib_sticker_fragment_list_sticker, container, false);
		this.gridView = this.rootView.findViewById(R.id.grid_sticker_lib_sticker);
		this.gridView.setOnItemClickListener(this);
		this.gridView.setNumColumns(3);
		// Runs only after gridView is assigned, because populateGrid calls setAdapter on it.
		this.populateGrid();	
		
        return this.rootView;
    }
	
    public void onItemClick(AdapterView<?> parent, View stickerView, int position, long unusedId){	
		// The item is taken from the adapter that populateGrid set on this grid.
		StickerAdapter stickerAdapter = (StickerAdapter)parent.getAdapter();
		Object stickerItem;
		
        if (this.listener != null){	
			// The network is checked on each tap, so the same sticker can be delivered on one tap
			// and refused on the next.
			if(CommonUtils.getInstance().isNetworkAvailable(getContext())) {
				stickerItem = stickerAdapter.getItem(position);
			    this.listener.onStickerClick(stickerItem, position);
			}else{
				CommonUtils.showNoInternetDialog(getContext());
			}
        }
    }
}
