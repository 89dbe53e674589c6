/*
 * Builds frame-by-frame AnimationDrawable objects from numbered drawable resources, with one
 * static factory method per sequence. Two sequences, the loading and loadingofbike images, use a
 * fixed 50 ms per frame and loop. Three take the per-frame time from the caller: the voiceonclick
 * set plays once, the voiceonduration set loops, and the icon_voice_pg set plays once. Each method
 * creates a new AnimationDrawable, appends frames in ascending resource order, sets the one-shot
 * flag and returns the drawable without starting it, so the caller attaches it to a view and calls
 * start(). The methods share no state and can be called in any order.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import com.synelio.nbsmt.R;

/**
 * The class has no fields, so nothing is cached between calls: every call reads each frame again
 * through the given Context's Resources and hands back a new AnimationDrawable.
 */
public class FrameAnimationDrawableUtil {
    /**
     * 设置帧动画
     */
    public static AnimationDrawable getPositionLoad(Context mContext) {
        // 创建一个AnimationDrawable对象
        AnimationDrawable animationDrawable = new AnimationDrawable();

        // Frames play in the order they are added, so this first call makes loading00 the opening
        // image at 0 ms. mContext must be non-null: its getResources() is called here, and a null
        // Context throws NullPointerException before any frame is added.
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading00), 50);
        // Every one of the 31 addFrame calls in this method uses 50 ms, so one loop lasts 31 × 50
        // = 1550 ms, which is 20 frames per second. Inserting or removing a call shifts every
        // later frame's start time by 50 ms.
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading01), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading02), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading03), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading04), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading05), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading06), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading07), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading08), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading09), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading10), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading11), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading11), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading12), 50);
        // loading13 is the fifteenth frame added, so it starts 14 × 50 = 700 ms into each loop.
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading13), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading14), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading15), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading16), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading17), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading18), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading19), 50);
        // loading20 is the twenty-second frame added and starts 21 × 50 = 1050 ms into each loop.
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading20), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading21), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading22), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading23), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading24), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading25), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading26), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading27), 50);
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading28), 50);
        // loading29 is the last frame: it starts at 30 × 50 = 1500 ms and shows until 1550 ms,
        // then the sequence wraps back to loading00 because the one-shot flag is false.
        animationDrawable.addFrame(mContext.getResources().getDrawable(
                R.drawable.loading29), 50);
        // 设置动画为不可单次播放
        animationDrawable.setOneShot(false);
        // The drawable is returned unstarted. It begins cycling only once the caller calls
        // start(), and it keeps looping until the caller stops it.
        return animationDrawable;
    }
    /**
     * Follows the same pattern as getPositionLoad with loadingofbike00 to loadingofbike36: 38
     * addFrame calls at a fixed 50 ms, so one loop lasts 38 × 50 = 1900 ms. The returned drawable
     * loops and is not started.
     */
    public static AnimationDrawable getBikeAnimation(Context mConetxt){
        // mConetxt is used only to reach its Resources; a null value throws NullPointerException
        // at the first addFrame below.
        AnimationDrawable an=new AnimationDrawable();

        // loadingofbike00 is added first, so each loop opens on it at 0 ms.
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike00), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike01), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike02), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike03), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike04), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike05), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike06), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike07), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike08), 50);
        // loadingofbike09 is the tenth frame added and starts 9 × 50 = 450 ms into each loop.
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike09), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike10), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike11), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike11), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike12), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike13), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike14), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike15), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike16), 50);
        // loadingofbike17 is the nineteenth frame added and starts 18 × 50 = 900 ms into each
        // loop, almost halfway through the 1900 ms cycle.
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike17), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike18), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike19), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike20), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike21), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike22), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike23), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike24), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike25), 50);
        // loadingofbike26 is the twenty-eighth frame added and starts 27 × 50 = 1350 ms into each
        // loop.
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike26), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike27), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike28), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike29), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike30), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike31), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike32), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike33), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike34), 50);
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike35), 50);
        // loadingofbike36 is the final frame: it starts at 37 × 50 = 1850 ms and shows until the
        // loop ends at 1900 ms.
        an.addFrame(mConetxt.getResources().getDrawable(
                R.drawable.loadingofbike36), 50);
        // With one-shot false, the drawable returns to loadingofbike00 after the last frame and
        // keeps cycling until the caller stops it.
        an.setOneShot(false);
        // Returned unstarted; the caller must call start() after attaching it to a view.
        return an;

    }

    /**
     *  获取语音点击动画
     *  duration:每帧动画时间
     */
    public static AnimationDrawable getVoiceOnClickAnimationDrawable(Context context, int duration) {
        // 创建一个AnimationDrawable对象
        AnimationDrawable animationDrawable = new AnimationDrawable();

        // 为AnimationDrawable添加动画帧
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick00), duration);
        // The caller's duration, in milliseconds, is applied unchanged to each of the 25
        // voiceonclick frames, so a full run lasts 25 × duration. With duration 40, the effect
        // lasts 1000 ms and voiceonclick01 starts at 40 ms.
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick01), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick02), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick03), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick04), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick05), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick06), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick07), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick08), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick09), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick10), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick11), duration);
        // voiceonclick12 is the thirteenth of the 25 frames, the middle one; it starts at 12 ×
        // duration, which is 480 ms with duration 40.
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick12), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick13), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick14), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick15), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick16), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick17), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick18), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick19), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick20), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick21), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick22), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick23), duration);
        // voiceonclick24 is the last frame and starts at 24 × duration, which is 960 ms with
        // duration 40.
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonclick24), duration);

        // 设置动画为单次播放
        animationDrawable.setOneShot(true);
        // The one-shot flag is true, so after start() each frame shows once and the drawable then
        // stays on voiceonclick24 instead of wrapping back to the first frame.
        return animationDrawable;
    }

    /**
     *  获取语音持续状态动画
     *  duration:每帧动画时间
     */
    public static AnimationDrawable getVoiceOnDurationAnimationDrawable(Context context, int duration) {
        // 创建一个AnimationDrawable对象
        AnimationDrawable animationDrawable = new AnimationDrawable();

        // 为AnimationDrawable添加动画帧
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration00), duration);
        // All 37 voiceonduration frames share the caller's duration, so one loop lasts 37 ×
        // duration. With duration 40 a loop takes 1480 ms, and voiceonduration01 starts at 40 ms.
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration01), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration02), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration03), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration04), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration05), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration06), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration07), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration08), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration09), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration10), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration11), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration12), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration13), duration);
        // voiceonduration14 is the fifteenth frame and starts at 14 × duration, which is 560 ms
        // with duration 40.
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration14), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration15), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration16), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration17), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration18), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration19), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration20), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration21), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration22), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration23), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration24), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration25), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration26), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration27), duration);
        // voiceonduration28 is the twenty-ninth frame and starts at 28 × duration, which is 1120
        // ms with duration 40.
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration28), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration29), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration30), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration31), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration32), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration33), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration34), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration35), duration);
        // voiceonduration36 is the last frame: it starts at 36 × duration (1440 ms with duration
        // 40) and the loop wraps to voiceonduration00 at 1480 ms.
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.voiceonduration36), duration);

        // 设置动画为不可单次播放
        animationDrawable.setOneShot(false);
        // Unlike the voiceonclick sequence, this drawable loops, so once started it keeps cycling
        // until the caller stops it. It is returned unstarted, and a null context fails at the
        // first addFrame.
        return animationDrawable;
    }


    /**
     *  获取语音icon的动画
     */
    public static AnimationDrawable getVoiceIconAnimationDrawable(Context context,int duration) {
        // 创建一个AnimationDrawable对象
        AnimationDrawable animationDrawable = new AnimationDrawable();

        // 为AnimationDrawable添加动画帧
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00000), duration);
        // All 60 icon_voice_pg frames, 00000 to 00059, use the caller's duration, so a full run
        // lasts 60 × duration. With duration 50 that is 3000 ms, and 00001 starts at 50 ms.
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00001), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00002), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00003), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00004), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00005), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00006), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00007), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00008), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00009), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00010), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00011), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00012), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00013), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00014), duration);
        // icon_voice_pg_00015 starts a quarter of the way through, at 15 × duration, which is 750
        // ms with duration 50.
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00015), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00016), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00017), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00018), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00019), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00020), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00021), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00022), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00023), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00024), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00025), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00026), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00027), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00028), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00029), duration);
        // icon_voice_pg_00030 starts halfway through, at 30 × duration, which is 1500 ms with
        // duration 50.
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00030), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00031), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00032), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00033), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00034), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00035), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00036), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00037), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00038), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00039), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00040), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00041), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00042), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00043), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00044), duration);
        // icon_voice_pg_00045 starts three quarters of the way through, at 45 × duration, which is
        // 2250 ms with duration 50.
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00045), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00046), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00047), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00048), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00049), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00050), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00051), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00052), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00053), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00054), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00055), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00056), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00057), duration);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00058), duration);
        // icon_voice_pg_00059 is the last frame and starts at 59 × duration, which is 2950 ms with
        // duration 50, so the run ends at 3000 ms.
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.icon_voice_pg_00059), duration);

        // 设置动画为单次播放
        animationDrawable.setOneShot(true);
        // The one-shot flag is true, so once started the drawable plays the 60 frames once and
        // then stays on icon_voice_pg_00059. It is returned unstarted.
        return animationDrawable;
    }

    }
