/*
 * Binds a list of PersonVideo entries to square video tiles in a RecyclerView. All tiles draw
 * WebRTC frames with one shared EglBase. Each holder's TextureViewRenderer acts as a video sink,
 * and a PersonVideo records which sink its track currently feeds. On each bind the renderer is
 * taken away from any other entry still using it, and then attached to this entry's track unless
 * that entry is isolated or not playing. After that the overlays for waiting, role, mute,
 * video-off and isolation are set from the entry's flags.
 */
package com.elrotro.eden.gdjanusclient.app.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.elrotro.eden.gdjanusclient.R;
import com.elrotro.eden.gdjanusclient.app.model.PersonVideo;

import java.util.List;

import org.webrtc.EglBase;
import org.webrtc.VideoTrack;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder>{

    EglBase eglBase;
    List<PersonVideo> personVideos;
    Context mContext;
    /**
     * The list is kept by reference, not copied, so changes the caller makes show up in
     * getItemCount and binding.
     */
    public VideoListAdapter(EglBase eglBase, List<PersonVideo> personVideos,Context context) {
        this.eglBase = eglBase;
        this.personVideos = personVideos;
        mContext=context;
    }

    public interface OnItemClickLitener{
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.video_item, parent,
                false);
        // The layout params come from the parent because inflate gets the parent with attach set
        // to false.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = lp.width;
        view.setLayoutParams(lp);

        // The listener runs once after the first layout. It sets both sides to the measured height
        // and then removes itself, so it does not fire again for the setLayoutParams call that
        // follows.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = view.getMeasuredHeight();
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.width = width;
                lp.height = width;
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                view.setLayoutParams(lp);
            }
        });

        return new VideoViewHolder(view);

    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {

        PersonVideo personVideo=personVideos.get(position);
        // A recycled holder keeps its renderer, so init runs only the first time.
        if (!holder.textureViewRenderer.isInit()) {
            holder.textureViewRenderer.init(eglBase.getEglBaseContext(), null);
        }
        // A recycled renderer may still be fed by the entry it showed before. Removing it from
        // that entry's track and clearing that entry's sink stops two tracks from drawing into one
        // view.
        for (PersonVideo other : personVideos) {
            if (other != personVideo && other.getVideoSink() == holder.textureViewRenderer) {
                if (other.getVideoTrack() != null) {
                    other.getVideoTrack().removeSink(holder.textureViewRenderer);
                }
                other.setVideoSink(null);
            }
        }
        // The waiting overlay is shown only for an entry that is both not present and a
        // controller. Every other case hides it.
        if(personVideo.isPresent()){
            holder.waitView.setVisibility(View.GONE);
        }else{
            if(personVideo.isController()){
                holder.waitView.setVisibility(View.VISIBLE);
            }else{
                holder.waitView.setVisibility(View.GONE);
            }
        }

        if (personVideo.getVideoTrack() != null) {
            // An entry that is isolated or has video turned off gets no sink, even when it has a
            // track.
            boolean isIsolate = personVideo.isIsolation() || personVideo.isNoplay();
            /**
             * 没有消隔离则显示
             */
            if (personVideo.isLocalUser()) {
                // The old sink is removed before the new one is added, so the track never feeds a
                // view that has moved to another entry.
                if (personVideo.getVideoSink() != null) {
                    personVideo.getVideoTrack().removeSink(personVideo.getVideoSink());
                }

                if (!isIsolate) {
                    personVideo.getVideoTrack().addSink(holder.textureViewRenderer);
                }
            } else {    //remove sink and add sink
                final VideoTrack videoTrack = personVideo.getVideoTrack();
                if (personVideo.getVideoSink() != null) {
                    if (personVideo.getVideoSink() != null) {
                        videoTrack.removeSink(personVideo.getVideoSink());
                    }
                }
                if (!isIsolate && videoTrack != null) {
                    videoTrack.addSink(holder.textureViewRenderer);
                }
            }

            // The stored sink must match what the track actually feeds, because the loop above
            // depends on it on later binds.
            if (!isIsolate) {
                personVideo.setVideoSink(holder.textureViewRenderer);
            } else {
                personVideo.setVideoSink(null);
            }
        }
        holder.waitingRoleName.setText(personVideo.getDisplayRole());
        if(personVideo.getDisplayRole()!=null){
            // With role "R" and name "N" this shows "R N". With no role, only the name is shown.
            holder.displayName.setText(personVideo.getDisplayRole()+" "+personVideo.getDisplayName());
        }else{
            holder.displayName.setText(personVideo.getDisplayName());
        }

        holder.roleColor.setBackgroundColor(personVideo.getColor(mContext));
        if(personVideo.isIsolation()){
            holder.isolate.setVisibility(View.VISIBLE);
        }else{
            holder.isolate.setVisibility(View.GONE);
        }

        // Isolation takes priority: when isolated, only the isolate badge shows and the mute and
        // video-off badges are hidden.
        if(personVideo.isMute()&&!personVideo.isIsolation()){
            holder.disableVoice.setVisibility(View.VISIBLE);
        }else{
            holder.disableVoice.setVisibility(View.GONE);
        }

        if(personVideo.isNoplay()&&!personVideo.isIsolation()){
            holder.disableVideo.setVisibility(View.VISIBLE);
        }else{
            holder.disableVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return personVideos.size();
    }


    public class VideoViewHolder extends RecyclerView.ViewHolder{

        private TextureViewRenderer textureViewRenderer;

        private View waitView;
        private TextView waitingRoleName;
        private TextView displayName;

        private View roleColor;

        private View disableVoice;
        private View disableVideo;
        private View isolate;

        public VideoViewHolder(View itemView) {
            super(itemView);
            textureViewRenderer= (TextureViewRenderer)itemView.findViewById(R.id.item_video_sink);
            waitView=itemView.findViewById(R.id.item_waiting_judge);
            waitingRoleName= (TextView) itemView.findViewById(R.id.item_text_rolename);

            displayName= (TextView) itemView.findViewById(R.id.item_display_name);

            roleColor=itemView.findViewById(R.id.item_role_label);

            disableVoice=itemView.findViewById(R.id.view_disable_voice);
            disableVideo=itemView.findViewById(R.id.view_disable_video);
            isolate=itemView.findViewById(R.id.view_isolate);
        }
    }
}
