/*
 * Answers binary channel messages for TOTP multi-factor steps. Each instance is bound at
 * construction to one step, so onMessage runs that same step for every message it receives.
 * Arguments arrive as a list and are read by position. Secret generation looks up its session in
 * the shared SessionStore.multiFactorSessions and answers later, through the task's completion
 * listener. The two assertion builders answer at once with a random key, under which the new
 * assertion is put into SessionStore.multiFactorAssertions; enrollment takes its secret from
 * MultiFactorStore.totpSecrets by the id it is given.
 */
package io.flutter.plugins.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.MultiFactorSession;
import com.google.firebase.auth.TotpMultiFactorAssertion;
import com.google.firebase.auth.TotpMultiFactorGenerator;
import com.google.firebase.auth.TotpSecret;

import java.util.ArrayList;
import java.util.UUID;

import messaging.BinaryMessageHandler;
import xyz.lanreria.audioplayers.player.PlayerChannelHandler;

@SuppressWarnings({
  "unused",
  "nullness",
  "CodeBlock2Expr",
  "RedundantSuppression",
  "serial"
})
public final class TotpMultiFactorHandler implements BinaryMessageHandler {

  // Fixed at construction: 0 picks secret generation, 1 the enrollment assertion, and any other
  // value, such as 2 or -1, the sign-in assertion.
  public final int $processorIndex;
  public final AuthHostApi $api;

  public TotpMultiFactorHandler(AuthHostApi api, int processorIndex) {
    $processorIndex = processorIndex;
    $api = api;
  }

  /** Dispatches the message to the TOTP operation selected by the processor index. */
  @Override
  public final void onMessage(Object message, PlayerChannelHandler reply) {
    switch ($processorIndex) {
      case 0:
        generateSecret(message, reply);
        return;
      case 1:
        getAssertionForEnrollment(message, reply);
        return;
      default:
        getAssertionForSignIn(message, reply);
        return;
    }
  }

  /** Generates a TOTP secret for the session stored under the given key. */
  private void generateSecret(Object message, PlayerChannelHandler reply) {

    final ArrayList<Object> wrapped = new ArrayList<Object>();
    String sessionIdArg = (String) ((ArrayList<Object>) message).get(0);

    final ReplyHandler resultReplyHandler =
        new ReplyHandler(wrapped, reply, 7);

    MultiFactorSession multiFactorSession =
        (MultiFactorSession) SessionStore.multiFactorSessions.get(sessionIdArg);

    Task<TotpSecret> totpSecretTask =
        TotpMultiFactorGenerator.generateSecret(multiFactorSession);

    // Nothing replies before this listener runs, because the list and reply were handed to the
    // reply handler. The listener is called once the task finishes, whether it succeeds or fails.
    totpSecretTask.addOnCompleteListener(
        new CallbackDispatcher(
            resultReplyHandler, 9));
  }

  /** Builds an enrollment assertion and replies with the key it was stored under. */
  private void getAssertionForEnrollment(Object message, PlayerChannelHandler reply) {
    final ArrayList<Object> wrapped = new ArrayList<Object>();
    ArrayList<Object> args = (ArrayList<Object>) message;
    String multiFactorInfoUid = (String) args.get(0);
    String verificationCode = (String) args.get(1);
    TotpMultiFactorAssertion multiFactorAssertion =
        TotpMultiFactorGenerator.getAssertionForEnrollment(
            (TotpSecret) MultiFactorStore.totpSecrets.get(multiFactorInfoUid), verificationCode);

    // A fresh random key per call means repeated calls add new entries rather than replacing
    // earlier ones.
    String key = UUID.randomUUID().toString();

    // Keep the assertion under a fresh key
    SessionStore.multiFactorAssertions.put(key, multiFactorAssertion);

    // The reply holds only the key; the assertion itself stays in the store.
    wrapped.add(0, key);

    reply.replySuccess(wrapped);
  }

  /** Builds a sign-in assertion and replies with the key it was stored under. */
  private void getAssertionForSignIn(Object message, PlayerChannelHandler reply) {
    final ArrayList<Object> wrapped = new ArrayList<Object>();
    ArrayList<Object> args = (ArrayList<Object>) message;
    String enrollmentId = (String) args.get(0);
    String otp = (String) args.get(1);
    TotpMultiFactorAssertion totpMultiFactorAssertion =
        TotpMultiFactorGenerator.getAssertionForSignIn(enrollmentId, otp);

    String key = UUID.randomUUID().toString();

    // Keep the assertion under a fresh key
    SessionStore.multiFactorAssertions.put(key, totpMultiFactorAssertion);

    wrapped.add(0, key);

    reply.replySuccess(wrapped);
  }
}
