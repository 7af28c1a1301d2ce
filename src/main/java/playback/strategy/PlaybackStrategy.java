/*
 * A strategy object holding one untyped payload and an int type, where every interface method
 * casts the payload to the shape it needs. The constructors decide that shape. The int constructor
 * builds a bounded task deque, or a string list for type 3. The FieldRendering and KotlinType
 * constructors store a non-null object and set type 6 or 1. The player-choice methods read
 * PlaybackConfig fields and TPStrategyUtils checks to return int codes. Subclasses supply consume,
 * which flush feeds with the collected strings.
 */
package playback.strategy;

import com.tencent.thumbplayer.tcmedia.adapter.strategy.utils.TPStrategyUtils;

import app.descriptor.TypeProvider;

import g2.ChoiceFieldStateCopier;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import n1.ControlsHideTask;

import app.lookup.AppListUploader;
import app.lookup.AppRule;

import q1.CallStateSink;
import q1.Filter;
import q1.Interceptor2;
import q1.TranscoderFilter;
import q1.VideoTranscoder;

import s0.SelectFieldRendering;

import sd.FieldRendering;
import sd.NativeLoader;

import ye.ChoiceFieldRendering;

import lf.KotlinType;

import app.playback.PlaybackConfig;
import app.playback.PlaybackOptions;

import player.core.PlayerContext;

import z0.ItemCheck;

import ue.ReceiverOptions;
import ue.ReceiverValue;

public abstract class PlaybackStrategy implements TypeProvider, AppRule, Interceptor2, SelectFieldRendering, NativeLoader { 
    /**
     * Chooses the payload shape in the int constructor and the toString output; the other two
     * constructors set it to 6 or 1.
     */
    public final int type;
    /**
     * Shared state for every member; a method whose cast doesn't match how the instance was built
     * throws ClassCastException.
     */
    public final Object payload;

    /**
     * Stores both values unchecked, so the caller must pass a payload matching the methods it will
     * use.
     */
    public PlaybackStrategy(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Once the deque holds 20 tasks, further nodes are dropped silently, which keeps the queue at
     * 20 or fewer.
     */
    public void enqueueBounded(ControlsHideTask node) {
        ArrayDeque<ControlsHideTask> deque = ((ArrayDeque)payload);
        if (deque.size() < 20) deque.offer(node);
    }

    /**
     * On TV platforms only the global enable flag counts; elsewhere enablePlayByThumbPlayer must
     * also pass for the context.
     */
    public static boolean canUseThumbPlayer(PlayerContext playerContext) {
        return TPStrategyUtils.isTVPlatform() ? TPStrategyUtils.isThumbPlayerEnable() : (TPStrategyUtils.isThumbPlayerEnable() && TPStrategyUtils.enablePlayByThumbPlayer(playerContext));
    }

    public int getPlayerType(PlayerContext playerContext) {
        // Example: audioQueueSize 1 gives 2 if canUseThumbPlayer passes and 0 otherwise, never 1;
        // sizes outside 0 to 4 give 0.
        switch (((PlaybackConfig) payload).audioQueueSize) {
            case 0: {
                return canUseThumbPlayer(playerContext) ? 2 : (TPStrategyUtils.isSystemPlayerEnable() ? 1 : 0);
            }
            case 1: {
                return canUseThumbPlayer(playerContext) ? 2 : 0;
            }
            case 2: {
                return canUseThumbPlayer(playerContext) ? 2 : (TPStrategyUtils.isSystemPlayerEnable() ? 1 : 0);
            }
            case 3: {
                return (TPStrategyUtils.isTVPlatform() || (TPStrategyUtils.isSystemPlayerEnable() && TPStrategyUtils.enablePlayBySystemPlayer(playerContext))) ? 1 : 0;
            }
            // Checks TV platform, then system player, then isThumbPlayerEnable, in that order; if
            // all fail, control falls into default and returns 0.
            case 4: {
                if (TPStrategyUtils.isTVPlatform()) {
                    return 1;
                }
                if (TPStrategyUtils.isSystemPlayerEnable() && TPStrategyUtils.enablePlayBySystemPlayer(playerContext)) {
                    return 1;
                }
                if (TPStrategyUtils.isThumbPlayerEnable()) {
                    return 2;
                }
                // fall through
            }
            default: {
                return 0;             
            }
        }
    }

    public int getPlayerType(PlayerContext playerContext, PlaybackOptions options) {
        // Any non-zero options.app skips the config-based choice and yields 0.
        return options.app == 0 ? getPlayerType(playerContext) : 0;
    }

    public int[] getCompatibleCodes() {
        // Order matters: videoQueueSize 4 gives {101, 102}, while 0 and 2 give {102, 101}; any
        // other size returns null, which callers must handle.
        switch (((PlaybackConfig) payload).videoQueueSize) {
            case 0: {
                return new int[]{102, 101};
            }
            case 1: {
                return new int[]{102};
            }
            case 2:  {
                return new int[]{102, 101};
            }
            case 3:  {
                return new int[]{101};
            }
            case 4:  {
                return new int[]{101, 102};
            }
        }

        return null;
    }
    
    public abstract void consume(String[] arr);
    
    public PlaybackStrategy(int t) {
        type = t;
        // Type 3 gets an empty string list for addItem and flush; every other type gets a deque
        // with initial capacity 20 for enqueueBounded.
        switch (type) {default: { char[] chars = ChoiceFieldStateCopier.CHARS; payload = new ArrayDeque<ControlsHideTask>(20); break; } case 3: payload = new ArrayList<String>();}
    }
    
    @Override
    public void addItem(Object obj) {
        // Non-String objects are ignored rather than rejected.
        if (obj instanceof String) {
            ((ArrayList)payload).add((String)obj); 
        }
    }

    @Override
    public Filter createFilter(CallStateSink callStateSink) {
        // Wraps the payload with the fixed argument 2; the sink parameter is not used.
        return new TranscoderFilter((VideoTranscoder)payload, 2);
    }

    
    @Override
    public void onNotify(ChoiceFieldRendering o) {}
    
    @Override
    public void applyOptions(ReceiverValue receiverValue, ReceiverOptions valueOptions) {}
    
    @Override
    public void flush() {
        // Passes an array copy of the collected strings to the subclass and leaves the list itself
        // unchanged.
        consume(((ArrayList<String>)payload).toArray(new String[0]));
    }
    
    @Override
    public AppListUploader findInfo(ReceiverValue receiver) {
        return null;   
    }
    @Override
    public List getValues() { return (List)payload; }
    
    @Override
    public String toString() {
        // Only type 5 gets custom text: values [a, b] print as "values=[a, b]", and an empty list
        // prints as an empty string.
        switch (type) {
            default:
                return super.toString();
            case 5:
                StringBuilder result = new StringBuilder();
                List values = (List)payload;
                if (!values.isEmpty()) result.append("values=").append(Arrays.toString(values.toArray()));
                return result.toString();
        }
    }
    
    public PlaybackStrategy(FieldRendering annotations) {
        type = 6;
        // Code 0 raises the null-argument message before payload is assigned.
        if (annotations == null) throwNullAnnotationFailure(0);
        payload = annotations;
    }
    
    public PlaybackStrategy(KotlinType type) {
        this.type = 1;
        // A null type fails with code 0, the constructor-argument message.
        if (type == null) throwNullFailure(0);
        payload = type;
    }

    @Override
    public FieldRendering getAnnotations() {
        FieldRendering result = (FieldRendering)payload;
        // Code 1 selects the null-return message for this getter.
        if (result == null) throwNullAnnotationFailure(1);
        return result;
    }

    @Override
    public KotlinType getType() {
        KotlinType result = (KotlinType)payload;
        if (result == null) throwNullFailure(1);
        return result;
    }
    
    @Override
    public boolean isTriviallyEmpty() { List values = (List)payload; return values.isEmpty() || values.size() == 1 && ((ItemCheck)values.get(0)).isEmpty(); }
    
    // Codes 1 and 2 report a null return value, any other code a null constructor argument.
    public static void throwNullFailure(int lineCode) {
        Object[] params1 = new Object[2];
        Object[] params2 = new Object[3];

        params1[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        params2[0] = "receiverType";
        params2[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";

        // Fills only the array the next switch will format: codes 1 and 2 name the method in
        // params1, and others complete params2.
        switch (lineCode) {
	        case 1: params1[1] = "getType"; break;
	        case 2: params1[1] = "getOriginal"; break;
	        default: params2[2] = "<init>";
    	}

        // Both branches throw, so the method never returns normally and callers never continue
        // with a null value.
        switch (lineCode) {
            case 2: case 1: throw new IllegalStateException(String.format("@NotNull method %s.%s must not return null", params1));
            default: throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", params2));
        }
    }
    
    // Code 1 reports a null return value, any other code a null constructor argument.
    public static void throwNullAnnotationFailure(int lineCode) {
        Object[] params1 = new Object[2];
        Object[] params2 = new Object[3];

        params1[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        params1[1] = "getAnnotations";
        params2[0] = "annotations";
        params2[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        params2[2] = "<init>";
		
		// Both branches throw; code 1 gives IllegalStateException, and any other code gives
		// IllegalArgumentException.
		switch (lineCode) {
	        case 1:  throw new IllegalStateException(String.format("@NotNull method %s.%s must not return null", params1));
	        default: throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", params2));
	    }
    }
}
