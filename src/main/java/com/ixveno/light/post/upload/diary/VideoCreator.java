package com.ixveno.light.post.upload.diary;

import android.content.Context;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.ixveno.light.timeline.util.TimelineUtil;
import com.ixveno.lightlibrary.common.StoragePaths;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.io.File;

@Metadata(
        bv = {1, 0, 3},
        d1 = {"\0@\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001:\u0001#B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010\u001d\u001a\u00020\u001eJ\b\u0010\u001f\u001a\u00020\fH\u0002J\b\u0010 \u001a\u00020\u001eH\u0002J\u000e\u0010!\u001a\u00020\u001e2\u0006\u0010\u0005\u001a\u00020\u0006J\u0006\u0010\"\u001a\u00020\u001eR\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001b\u0010\r\u001a\u00020\f8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0010\u0010\u0011\u001a\u0004\b\u000e\u0010\u000fR#\u0010\u0012\u001a\n \u0014*\u0004\u0018\u00010\u00130\u00138BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0017\u0010\u0011\u001a\u0004\b\u0015\u0010\u0016R#\u0010\u0018\u001a\n \u0014*\u0004\u0018\u00010\u00190\u00198BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001c\u0010\u0011\u001a\u0004\b\u001a\u0010\u001b\u00a8\u0006$"},
        d2 = {"Lcom/ixveno/light/post/utils/upload/SvlogCreator;", "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "compilerCallback", "Lcom/ixveno/light/post/utils/upload/SvlogCreator$VideoCompileCallback;", "getContext", "()Landroid/content/Context;", "isCreated", "", "mOutPath", "", "mOutPathDir", "getMOutPathDir", "()Ljava/lang/String;", "mOutPathDir$delegate", "Lkotlin/Lazy;", "mStreamingContext", "Lcom/meicam/sdk/NvsStreamingContext;", "kotlin.jvm.PlatformType", "getMStreamingContext", "()Lcom/meicam/sdk/NvsStreamingContext;", "mStreamingContext$delegate", "mTimeline", "Lcom/meicam/sdk/NvsTimeline;", "getMTimeline", "()Lcom/meicam/sdk/NvsTimeline;", "mTimeline$delegate", "createVideo", "", "getOutputFolder", "initVideoCompile", "setCompilerCallback", "stopCreate", "VideoCompileCallback", "app_csfRelease"},
        k = 1,
        mv = {1, 1, 16}
)
public final class VideoCreator {
    static final KProperty[] propertyRefs = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VideoCreator.class), "mStreamingContext", "getMStreamingContext()Lcom/meicam/sdk/NvsStreamingContext;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VideoCreator.class), "mTimeline", "getMTimeline()Lcom/meicam/sdk/NvsTimeline;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VideoCreator.class), "mOutPathDir", "getMOutPathDir()Ljava/lang/String;"))};
    private final Context context;
    private final Lazy streamingContextLazy;
    private final Lazy timelineLazy;
    private final Lazy outPathDirLazy;
    VideoCompileCallback compileCallback;
    String outPath;
    boolean created;

    public final void createVideo() {
        this.created = true;
        StringBuilder pathBuilder = new StringBuilder();
        this.outPath = pathBuilder.append(this.getOutPathDir()).append(File.separator).append("timing_").append(System.currentTimeMillis()).append(".mp4").toString();
        this.getStreamingContext().pauseCompiling();
        this.getStreamingContext().stop();
        NvsStreamingContext streamingContext = this.getStreamingContext();
        Intrinsics.checkExpressionValueIsNotNull(streamingContext, "mStreamingContext");
        streamingContext.setCompileConfigurations(TimelineUtil.getCompileConfiguration());
        System.out.println("SvlogCreator.createVideo");
        this.getStreamingContext().compileTimeline(this.getTimeline(), 0L, this.getTimeline().getDuration(), this.outPath, 3, 2, 0);
    }

    private final NvsStreamingContext getStreamingContext() {
        Lazy lazy = this.streamingContextLazy;
        KProperty property = propertyRefs[0];
        return (NvsStreamingContext) lazy.getValue();
    }

    private final void bindCompileCallback() {
        this.getStreamingContext().setCompileCallback(new CompileCallbackBridge(this));
    }

    public VideoCreator(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.streamingContextLazy = LazyKt.lazy(new StreamingContextProvider(this));
        this.timelineLazy = LazyKt.lazy(TimelineProvider.INSTANCE);
        this.outPathDirLazy = LazyKt.lazy(new OutPathDirProvider(this));
        this.outPath = "";
        this.created = true;
        this.bindCompileCallback();
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setCompilerCallback(VideoCompileCallback compilerCallback) {
        Intrinsics.checkParameterIsNotNull(compilerCallback, "compilerCallback");
        this.compileCallback = compilerCallback;
    }

    public final void stopCreate() {
        this.created = false;
        this.getStreamingContext().stop();
    }

    final NvsTimeline getTimeline() {
        Lazy lazy = this.timelineLazy;
        KProperty property = propertyRefs[1];
        return (NvsTimeline) lazy.getValue();
    }

    private final String getOutPathDir() {
        Lazy lazy = this.outPathDirLazy;
        KProperty property = propertyRefs[2];
        return (String) lazy.getValue();
    }

    final String getOutputDir() {
        String outputDir = StoragePaths.TEMP;
        File dir = new File(outputDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        Intrinsics.checkExpressionValueIsNotNull(outputDir, "outputDir");
        return outputDir;
    }

    public interface VideoCompileCallback {
        void onVideoCompileFailed();

        void onVideoCompileProgress(float progress);

        void onVideoCompileSuccess(String videoPath);
    }
}
