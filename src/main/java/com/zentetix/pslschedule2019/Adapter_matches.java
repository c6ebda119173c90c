/*
 * Feeds the match list to a ListView. Each row shows both team names and the date, time and venue
 * of one schedule entry, plus two team icons looked up by name among the app's drawables. Rows are
 * recycled through a ViewHolder stored in the row's tag, so child views are looked up only when a
 * new row is inflated. The list passed in is kept by reference and indexed directly by position.
 */
package com.zentetix.pslschedule2019;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentetix.pslschedule2019.DataBinding.newdata.Schedule_asia_matches;

import java.util.List;

public class Adapter_matches extends BaseAdapter {
    Context context ;
    List<Schedule_asia_matches> single_data;
    private LayoutInflater inflater;
    String packageName;
    /**
     * getView needs the package name to resolve icon names into drawable resource ids, and the
     * inflater is fetched once here for all rows.
     */
    public Adapter_matches(Context context, List<Schedule_asia_matches> single_data, String packageName) {
        this.context=context;
        this.single_data=single_data;
        inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.packageName=packageName;
    }

    @Override
    public int getCount() {
        return single_data.size();
    }

    @Override
    public Object getItem(int position) {
        return single_data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder holder ;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // child views are looked up once and cached in the holder.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.row_match_item, null);


            holder.team1 = convertView.findViewById(R.id.team1name);
            holder.team2 =  convertView.findViewById(R.id.team2name);
            holder.date =  convertView.findViewById(R.id.matchdate);
            holder.time =  convertView.findViewById(R.id.matchtime);
            holder.venue =  convertView.findViewById(R.id.match_venue);

            holder.team1pic = convertView.findViewById(R.id.team1pic);
            holder.team2pic = convertView.findViewById(R.id.team2pic);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.team1.setText(single_data.get(position).getTeam1());
        holder.team2.setText(single_data.get(position).getTeam2());
        holder.date.setText(single_data.get(position).getDate());
        holder.time.setText(single_data.get(position).getTime());
        holder.venue.setText(single_data.get(position).getVenu());
        // getIdentifier returns 0 when no drawable has that name. For example, an icon string that
        // names no file under res/drawable gives 0, and the placeholder tbc is shown instead.
        int resourceID = context.getResources().getIdentifier(single_data.get(position).getIcon1(), "drawable", packageName);
        if(resourceID ==0){
            holder.team1pic.setBackgroundResource(R.drawable.tbc);
        }
        else {
            holder.team1pic.setBackgroundResource(resourceID);
        }

        int resourceID2 = context.getResources().getIdentifier(single_data.get(position).getIcon2(), "drawable", packageName);
        if(resourceID2 ==0){
            holder.team2pic.setBackgroundResource(R.drawable.tbc);
        }
        else {
            holder.team2pic.setBackgroundResource(resourceID2);
        }
        Log.e("resoruce id:",resourceID2+"");

        return convertView;
    }
    /**
     * Caches a row's child views so that reused rows skip findViewById.
     */
    class ViewHolder{
        TextView team1;
        TextView team2;
        TextView date;
        TextView time;
        TextView venue;
        ImageView team1pic;
        ImageView team2pic;
    }
}
