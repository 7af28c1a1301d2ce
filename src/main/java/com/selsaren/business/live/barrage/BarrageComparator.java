/*
 * Comparator whose mode picks one of several element types and sort keys, comparing through Kotlin
 * compareValues, which puts a null key before any non-null one. Ascending modes pass obj first,
 * and descending modes swap the two arguments.
 */
package com.selsaren.business.live.barrage;

import io.trtc.tuikit.quanotra.api.AlbumMediaModel;
import io.trtc.tuikit.quanotra.api.AlbumModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import conversation.ChatItem;
import okio.internal.ZipEntry;
import app.serialization.Conversation;
import app.serialization.EssentialMessageData;

public final class BarrageComparator implements Comparator {
    public final int mode;

    public BarrageComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Mode 0 sorts comments by message sequence, lowest first.
                return ComparisonsKt.compareValues(((LiveHistoryComment) obj).getMsgSeq(), ((LiveHistoryComment) obj2).getMsgSeq());
            case 1:
                // Arguments are swapped so the largest album comes first: if obj holds 3 media and
                // obj2 holds 5, this is compareValues(5, 3), which is positive, so the 5-media
                // album sorts ahead.
                return ComparisonsKt.compareValues(((AlbumModel) obj2).getMediaModels().size(), ((AlbumModel) obj).getMediaModels().size());
            case 2:
                return ComparisonsKt.compareValues(((AlbumMediaModel) obj2).getDateModified(), ((AlbumMediaModel) obj).getDateModified());
            case 3:
                return ComparisonsKt.compareValues(((ZipEntry) obj).getCanonicalPath(), ((ZipEntry) obj2).getCanonicalPath());
            case 4:
                // Modes 4 and 5 both sort by sortTime, oldest first.
                return ComparisonsKt.compareValues(((EssentialMessageData) obj).getSortTime(), ((EssentialMessageData) obj2).getSortTime());
            case 5:
                return ComparisonsKt.compareValues(((EssentialMessageData) obj).getSortTime(), ((EssentialMessageData) obj2).getSortTime());
            case 6:
                // Modes 6 to 9 share one rule, latest timestamp first.
                return ComparisonsKt.compareValues(((ChatItem) obj2).getDateTimeStamp(), ((ChatItem) obj).getDateTimeStamp());
            case 7:
                return ComparisonsKt.compareValues(((ChatItem) obj2).getDateTimeStamp(), ((ChatItem) obj).getDateTimeStamp());
            case 8:
                return ComparisonsKt.compareValues(((ChatItem) obj2).getDateTimeStamp(), ((ChatItem) obj).getDateTimeStamp());
            case 9:
                return ComparisonsKt.compareValues(((ChatItem) obj2).getDateTimeStamp(), ((ChatItem) obj).getDateTimeStamp());
            case 10:
                return ComparisonsKt.compareValues(((Conversation) obj2).getLastUpdatedAt(), ((Conversation) obj).getLastUpdatedAt());
            // Any mode above 10, and any negative mode, falls here and orders conversations by
            // newest lastUpdatedAt.
            default:
                return ComparisonsKt.compareValues(((Conversation) obj2).getLastUpdatedAt(), ((Conversation) obj).getLastUpdatedAt());
        }
    }
}
