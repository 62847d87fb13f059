/*
 * Reauthentication call that carries an email credential. performReauth records a completion and
 * hands the credential to the service; process then checks that the returned account belongs to
 * the current user before reporting success.
 */
package com.synevik.library;

import com.google.android.gms.common.api.Status;

public final class ReauthenticateWithEmailLinkCall extends Payload {

	public final CredentialRequest credential;

	public ReauthenticateWithEmailLinkCall(EmailCredential emailCredential) {
		super(2);
		Checks.checkNotNull(emailCredential, "credential cannot be null or empty");
		this.credential = new CredentialRequest(emailCredential);
	}

	@Override
	public final void performReauth(CompletionSource completionSource, AuthService service) {
		this.completion = new CallCompletion(this, completionSource);
		service.reauthenticateWithEmailLink(this.credential, this.listener);
	}

	@Override
	public final String getOperationName() {
		return "reauthenticateWithEmailLinkWithData";
	}

	@Override
	public final void process() {
		PayloadInfo user = UserFactory.create(app, this.accountInfo);
		// User ids are compared without regard to case; on a mismatch the call fails with status
		// 17024, and the user is not updated.
		if (this.currentUser.getUserId().equalsIgnoreCase(user.getUserId())) {
			UserUpdateCallback callback = (UserUpdateCallback) this.resultCallback;
			String userToken = this.userToken;
			callback.onUserUpdated(userToken, user);
			succeed(new AuthOutcome(user));
			return;
		}
		fail(new Status(17024));
	}
}
