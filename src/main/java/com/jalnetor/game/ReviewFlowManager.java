/*
 * Runs the in-app review request in two asynchronous steps. requestReview gets a b_2 from
 * c_2.a(launcher), keeps it in a field and calls b() on it. When that task's g() is true and e()
 * gives a non-null ReviewInfo, launchReviewFlow passes the ReviewInfo and the activity to the same
 * b_2's a(). The field exists because the second step runs later, in a callback.
 */
package com.jalnetor.game;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.b_2;

public class ReviewFlowManager {

  private b_2 reviewManager;
  private Activity activity;
  private AndroidLauncher launcher;


  public ReviewFlowManager(Activity activity, AndroidLauncher launcher) {
    this.activity = activity;
    this.launcher = launcher;
  }

  private void onReviewTaskComplete(f.b.a.b.a.d.e_2 task) {
    if (task.g()) {
      f.a.a.i.a.f("GameReviewManager", "isSuccessful true");
      ReviewInfo reviewInfo = (ReviewInfo) task.e();
      // We can get the ReviewInfo object
      if (reviewInfo != null) {
          launchReviewFlow(reviewInfo);
      }
    }
  }

  private void launchReviewFlow(ReviewInfo reviewInfo){
      b_2 manager = this.reviewManager;
      if (manager != null){
          // The flow has finished; the game continues either way.
          manager.a(this.activity, reviewInfo).a(task ->
                  f.a.a.i.a.f("GameReviewManager", "launchReviewFlow addOnCompleteListener"));
      }
  }

  public void requestReview(){
      f.a.a.i.a.f("GameReviewManager", "requestIAPPReview init");
      b_2 manager = com.google.android.play.core.review.c_2.a(launcher);
      reviewManager = manager;
      if (manager != null) {
          // Each call replaces reviewManager, so the flow launched afterwards uses the most recent
          // one.
          manager.b().a(task -> onReviewTaskComplete(task));
      }
  }
}
