/*
 * Shows a caller-supplied bitmap above an input view in a full-screen, non-cancelable dialog and
 * forwards each user action to a GraphDialogOnClick. The three-argument constructor stores the
 * bitmap and the callback. onCreate then inflates the layout and runs initView before
 * initListener, because the listeners attach to views that initView looks up. Only the close
 * button dismisses the dialog. Tapping the image or completing input leaves it open, so the caller
 * can swap the picture or check the entered text.
 */
package com.quatenor.chery.chery.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quatenor.chery.R;
import com.quatenor.chery.chery.view.VerifyFourCodeView;

public class GraphValidateDialog extends Dialog {

    /**
     * Null when built with either Context constructor, and every listener then skips its call.
     */
    private GraphDialogOnClick graphDialogOnClick;
    private Bitmap bitmap;
    private VerifyFourCodeView dialogGraphVerify;
    private ImageView dialogGraphClose,dialogGraphImage;

    public GraphValidateDialog(Context context) {
        super(context);
    }

    public GraphValidateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public GraphValidateDialog(Activity activity, Bitmap bitmap, GraphDialogOnClick graphDialogOnClick){
        super(activity, R.style.dialog_soft_input);
        this.graphDialogOnClick = graphDialogOnClick;
        this.bitmap = bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setCancelable(false);
        this.setContentView(R.layout.dialog_graph_validate);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
        initListener();
    }

    private void initView(){
        dialogGraphClose = (ImageView) this.findViewById(R.id.dialog_graph_close);
        dialogGraphImage = (ImageView) this.findViewById(R.id.dialog_graph_image);
        dialogGraphVerify = (VerifyFourCodeView) this.findViewById(R.id.dialog_graph_verify);
        dialogGraphImage.setImageBitmap(bitmap);
    }

    private void initListener(){
        dialogGraphClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback the click neither notifies nor dismisses, and because of
                // setCancelable(false) the back key won't close the dialog either.
                if (graphDialogOnClick!=null){
                    graphDialogOnClick.closeOnClick(v);
                    dismiss();
                }
            }
        });

        dialogGraphImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (graphDialogOnClick!=null){
                    // Passes the ImageView itself so the caller can load a new bitmap straight
                    // into it; the dialog stays showing.
                    graphDialogOnClick.refreshImageOnClick(dialogGraphImage);
                }
            }
        });

        dialogGraphVerify.setInputCompleteListener(new VerifyFourCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                if (graphDialogOnClick!=null){
                    graphDialogOnClick.intentOnClick(dialogGraphVerify.getEditContent());
                }
            }

            @Override
            public void invalidContent() {

            }
        });
    }
}
