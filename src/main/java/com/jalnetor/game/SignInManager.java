/*
 * Signs in to the games service for AndroidLauncher and handles the score, leaderboard and
 * achievement calls that need an account. signIn first tries the account from a_2.c; when a_2.d
 * accepts it, it is used at once. Otherwise the client's C() task is tried, and if that fails its
 * z() intent starts with request code 9001, whose result returns through onSignInResult. A
 * successful path stores the account, marks the launcher signed in and attaches gamesClient to the
 * content view. The signIn paths also save AUTOLOGIN, which the constructor reads. The show and
 * submit methods do nothing without an account.
 */
package com.jalnetor.game;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.d_2;

import f.b.a.a.b.a.a_2;

public class SignInManager
{

    private GoogleSignInAccount account;
    private com.google.android.gms.games.e_2 gamesClient;
    private Activity activity;
    private AndroidLauncher launcher;


    public SignInManager(Activity activity, AndroidLauncher launcher)
    {
        this.activity = activity;
        this.launcher = launcher;
        // Starts a sign-in only when a previous one saved AUTOLOGIN; false is passed as the
        // achievements flag, so nothing opens afterwards.
        if (launcher.getGameInstance().getPreferences().c("AUTOLOGIN", false)) {
            signIn(null, false);
            f.a.a.i.a.f(">>>", "AUTOLOGIN true" );
        }
    }

    public void onSignInResult(int requestCode, int resultCode, Intent data)
    {
        // Matches the code signIn uses to start its intent. Other codes, such as 9003 and 9004
        // from the show methods, are ignored.
        if (requestCode == 9001)
        {
            d_2 reasult = a_2.b.a(data);

            // Unlike signIn, this path does not write AUTOLOGIN. On failure only signedIn is
            // cleared, and any stored account is kept.
            if (reasult.b())
            {
                account = reasult.a();
                if (account != null) {
                    launcher.setSignedIn(true);
                    gamesClient = com.google.android.gms.games.d_2.b(activity, account);

                    gamesClient.h(activity.findViewById(android.R.id.content));
                    gamesClient.g(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                }
            } else {
                launcher.setSignedIn(false);
            }
        }
    }

    public void showAchievements()
    {
        if (account != null) {
            // The resulting Intent is started with code 9003, which onSignInResult ignores.
            com.google.android.gms.games.d_2.a(activity, account).c().f(new f.b.a.a.h.f_2<Intent>()
            {
                public void a(Intent intent) {
                    activity.startActivityForResult(intent, 9003);
                }

            });
        }
    }

    public void showLeaderboard(String leaderboard)
    {
        // A null or empty leaderboard id is skipped, the same as a missing account.
        if ((account != null) && (leaderboard != null) && (!leaderboard.isEmpty())) {
            com.google.android.gms.games.d_2.c(activity, account).f(leaderboard).f(new f.b.a.a.h.f_2<Intent>() {
                public void a(Intent intent) {
                    activity.startActivityForResult(intent, 9004);
                }
            });
        }
    }

    public void signIn(final String leaderboard, final boolean achievements)
    {
        GoogleSignInOptions _gso = GoogleSignInOptions.v;
        GoogleSignInAccount signed = com.google.android.gms.auth.api.signin.a_2.c(activity);

        // Reuses the account when a_2.d accepts it for _gso.v0(), with no UI. The leaderboard and
        // achievements arguments are unused on this path.
        if (com.google.android.gms.auth.api.signin.a_2.d(signed, _gso.v0())) {
            this.account = signed;
            if (account != null) {
                launcher.setSignedIn(true);
                gamesClient = com.google.android.gms.games.d_2.b(activity, account);
                gamesClient.h(activity.findViewById(android.R.id.content));
                gamesClient.g(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

                launcher.getGameInstance().getPreferences().g("AUTOLOGIN", true);
                launcher.getGameInstance().getPreferences().flush();
            }
        } else {
            com.google.android.gms.auth.api.signin.c_2 mGoogleSignInClient = com.google.android.gms.auth.api.signin.a_2.a(activity, _gso);
            mGoogleSignInClient.C().b(activity, new f.b.a.a.h.d_2<GoogleSignInAccount>()
            {
                public void a(f.b.a.a.h.h<GoogleSignInAccount> task) {
                    // On success the requested view opens, and a non-empty leaderboard takes
                    // priority over the achievements flag.
                    if (task.o())
                    {
                        account = task.l();
                        if (account != null) {
                            launcher.setSignedIn(true);
                        }
                        gamesClient = com.google.android.gms.games.d_2.b(activity, account);
                        gamesClient.h(activity.findViewById(android.R.id.content));
                        gamesClient.g(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

                        launcher.getGameInstance().getPreferences().g("AUTOLOGIN", true);
                        launcher.getGameInstance().getPreferences().flush();

                        if ((leaderboard != null) && (!leaderboard.isEmpty())) {
                            showLeaderboard(leaderboard);
                        }
                        else {
                            if (achievements) {
                                showAchievements();
                            }
                        }
                    } else {
                        // After this fallback, the requested leaderboard or achievements are not
                        // opened once the result comes back.
                        Intent intent = mGoogleSignInClient.z();
                        activity.startActivityForResult(intent, 9001);
                    }
                }
            });
        }
    }

    public void submitScore(String leaderboard, long score)
    {
        if ((account != null) && (leaderboard != null) && (!leaderboard.isEmpty())) {
            com.google.android.gms.games.d_2.c(activity, account).b(leaderboard, score);
        }
    }

    public void unlockAchievement(String achievement)
    {
        if ((account != null) && (achievement != null) && (!achievement.isEmpty())) {
            com.google.android.gms.games.d_2.a(activity, account).e(achievement);
        }
    }
}
