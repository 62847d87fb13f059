package com.synevik.library;

/**
 * The signed-in user's repository, one for the app, as DaggerAppComponent binds it (its
 * userRepositoryProvider): the screens that end a session (the parallel-login warning, the
 * business editor, the home screen) call a() before signing out, so the business selected for
 * the session being left is no longer held for the next one.
 */
public class UserRepository implements InitRepository {

    public final BusinessRepository businessRepo;

    public UserRepository(BusinessRepository businessRepo) {
        this.businessRepo = businessRepo;
    }

    /** Drops the selected business the session held. */
    @Override
    public void a() {
        businessRepo.setBusiness(null);
    }
}
