/*
 * Shows a list of dismissal reasons as single-choice rows, where choosing the last reason reveals
 * a free-text box limited to 500 characters. getView reuses or creates a ViewHolder and calls
 * setData, which fills the row, installs a click handler and sets visibility from the shared
 * states map and isVisible flag. A click rewrites states so at most one key is true, sets
 * isVisible, then calls notifyDataSetChanged so every row redraws from that state. Callers read
 * the choice through getStates and the typed text through getOtherString or getOtherData.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyrorel.rent.R;
import com.cyrorel.rent.widget.MyScrollView;

import java.util.HashMap;

public class DismissOrderAdapter extends BaseAdapter {
	/**
	 * Last EditText touched by a row click or by typing; null until one of those happens.
	 */
	public EditText others;
   //判断是否只有最后一个item展示EditText
   private boolean isVisible=false;
   private String[] causes;
   private int prePostion;
   private String otherText;
   private final Context mContext;
   /**
    * Checked state per row, keyed by the row index as a decimal string, "0" to "n-1".
    */
   private HashMap<String,Boolean> states=new HashMap<String, Boolean>();
   public DismissOrderAdapter(Context context, String[] causes) {
      this.mContext = context;
      this.causes=causes;
      initStata();
   }
   /**
    * Fills states with false for every index, so each row starts unchecked and a lookup by index
    * finds a key.
    */
   private void initStata(){
      for (int i=0;i<causes.length;i++){
         states.put(String.valueOf(i), false);
      }
   }
   public EditText getOtherData(){
      return others;
   }
   /**
    * Text as of the last afterTextChanged call; null before any typing.
    */
   public String getOtherString(){
      return otherText;
   }
   @Override
   public int getCount() {
      return causes.length;
   }

   @Override
   public Object getItem(int i) {
      return causes[i];
   }

   @Override
   public long getItemId(int i) {
      return i;
   }

   @Override
   public View getView(int position, View view, ViewGroup viewGroup) {
      // A row and its holder are made once and then reused, so the text typed into the last row's
      // box stays when the list lays its rows out again. Each EditText gets its one watcher when
      // its holder is made.
      ViewHolder holder;
      if (view == null) {
         view = View.inflate(mContext, R.layout.item_order_dismiss_layout, null);
         holder=new ViewHolder(view);
         view.setTag(holder);
      } else {
         holder=(ViewHolder) view.getTag();
      }
      holder.setData(causes,position);
      return view;

   }
   /**
    * Returns the live map itself, so later clicks show up in it; it is not a snapshot.
    */
   public HashMap<String,Boolean> getStates(){
      return states;
   }
   class ViewHolder implements TextWatcher {
      @Bind(R.id.tv_advice_feedback)
      TextView tvAdviceFeedback;
      @Bind(R.id.rb_selected)
      RadioButton rbSelected;
      @Bind(R.id.ll_selected)
      LinearLayout llSelected;
      @Bind(R.id.view_selected)
      View viewSelected;
      @Bind(R.id.et_advice)
      EditText etAdvice;
      @Bind(R.id.my_pro_sv_loving)
      MyScrollView myProSvLoving;
      @Bind(R.id.tv_advice_facebook)
      TextView tvAdviceFacebook;
      @Bind(R.id.ll_advice_others)
      LinearLayout llAdviceOthers;

      ViewHolder(View view) {
         ButterKnife.bind(this, view);
         etAdvice.addTextChangedListener(this);
      }

      /**
       * position is also used inside the click handler, so the handler is replaced on every bind
       * rather than kept from the position a reused holder showed before.
       */
      public void setData(final String[] causes, final int position) {
         tvAdviceFeedback.setText(causes[position]);
         llSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               //单选：先全部取消，再记录当前项
               rbSelected.toggle();
               for (String key : states.keySet()) {
                  states.put(key, false);
               }
               states.put(String.valueOf(position), rbSelected.isChecked());
                //最后一项单独处理
                if (position == (causes.length - 1)) {
                   if(rbSelected.isChecked()){
                      isVisible=true;
                   }else{
                      isVisible = false;
                   }
                   }else{
                   isVisible=false;
                }
                  // Redraws all rows, so the other radio buttons pick up false from states and the
                  // input box appears or hides.
                  notifyDataSetChanged();
               // others points to the clicked row's EditText, which can belong to a row other than
               // the last.
               others=etAdvice;
            }
         });
         //只有选中最后一项时才展示输入框
         if (!isVisible){
                viewSelected.setVisibility(View.VISIBLE);
                llAdviceOthers.setVisibility(View.GONE);
         }else{
            if(position == (causes.length -1)){
                viewSelected.setVisibility(View.GONE);
                llAdviceOthers.setVisibility(View.VISIBLE);
            }else{
                viewSelected.setVisibility(View.VISIBLE);
                llAdviceOthers.setVisibility(View.GONE);
            }
         }
         // A missing key reads as false and is written back, keeping the map complete for
         // getStates.
         boolean res = states.get(String.valueOf(position)) == null ? false : states
                 .get(String.valueOf(position));
         if (res == false) {
            states.put(String.valueOf(position), false);
         }
         // The radio is set from states on every bind, since a reused holder may still show the
         // check of another position.
         rbSelected.setChecked(res);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
         Editable editable = etAdvice.getText();
         int len = editable.length();
          others=etAdvice;
         // Text longer than 500 is cut to its first 500 characters. setText fires this watcher
         // again, but the length is then 500, so the cut happens once. Example: pasting up to 520
         // characters with the cursor at 520 keeps 500, moves the cursor to 500 and shows
         // "500/500".
         if (len > 500) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String newStr = editable.toString().substring(0, 500);
            etAdvice.setText(newStr);
            editable = etAdvice.getText();
            int newLen = editable.length();
            if (selEndIndex > newLen) {
               selEndIndex = editable.length();
            }
            Selection.setSelection(editable, selEndIndex);
         }
         // Counter shows the current length over 500, e.g. "37/500".
         tvAdviceFacebook.setText(etAdvice.getText().toString().length() + "/" + "500");
      }

      @Override
      public void afterTextChanged(Editable editable) {
         String s = editable.toString();
         otherText=s;
      }
   }

}
