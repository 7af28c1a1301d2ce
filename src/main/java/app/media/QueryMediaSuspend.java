/*
 * Coroutine body that queries a MediaStore-style content URI for the owner's context, newest first
 * by date_modified, with an optional row limit. On API 26 and later it passes structured query
 * arguments in a Bundle; on older versions it puts ordering and limit into a sort string. Either
 * path returns null when the query throws.
 */
package app.media;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.e0_2;

import pc.ResultKt;

import sc.Continuation2;

import tc.SuspendLambda;

public final class QueryMediaSuspend extends SuspendLambda implements Function2 {
    public final int limit;
    public final MediaStoreLoader owner;
    public final String[] projection;
    public final Uri uri;

    public QueryMediaSuspend(MediaStoreLoader thisRef, int limit, Uri uri, String[] projection, Continuation2 cont) {
        super(2, cont);
        this.owner = thisRef;
        this.limit = limit;
        this.uri = uri;
        this.projection = projection;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 cont) {
        return new QueryMediaSuspend(owner, limit, uri, projection, cont);
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        e0_2 cs = (e0_2) scope;
        Continuation2 continuation = (Continuation2) cont;
        // invoke goes through create, so each run gets its own copy of limit, uri and projection.
        return ((QueryMediaSuspend) create(cs, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        ContentResolver resolver = owner.context.getContentResolver();
        // API 26 introduced ContentResolver query-argument Bundles, so the older branch uses plain
        // SQL-like sort text instead.
        if (Build.VERSION.SDK_INT >= 26) {
            Bundle args = new Bundle();
            // In ContentResolver, sort direction 1 means descending, so the newest date_modified
            // comes first.
            args.putInt("android:query-arg-sort-direction", 1);
            int capped = limit;
            // A limit of 0 or less adds no limit or offset, so every matching row is returned.
            if (capped > 0) {
                args.putInt("android:query-arg-limit", capped);
                args.putInt("android:query-arg-offset", 0);
            }
            args.putStringArray("android:query-arg-sort-columns", new String[]{"date_modified"});
            try {
                // The resolver, URI, projection and argument Bundle are handed to a_2.g, and its
                // result is returned as the query outcome.
                return com.pichillilorenzo.flutter_inappwebview_android.webview.in_app_webview.a_2.g(resolver, uri,
                        projection, args);
            } catch (Throwable t) {
                // Any throwable, not only security or argument errors, ends the query with a null
                // result.
                Objects.toString(uri);
                t.getMessage();
                return null;
            }
        }

        String sortClause = "date_modified DESC";
        // For a positive limit, the prefix builder, the " offset 0" suffix and the limit go to
        // a_2.o, and the resulting string becomes the sort order.
        if (limit > 0) {
            sortClause = com.tencent.qcloud.tuicore.util.a_2.o(new StringBuilder("date_modified DESC limit "),
                    " offset 0", limit);
        }
        try {
            // Selection and its arguments are null, so all rows under uri are eligible.
            return resolver.query(uri, projection, null, null, sortClause);
        } catch (Throwable t) {
            Objects.toString(uri);
            t.getMessage();
            return null;
        }
    }
}
