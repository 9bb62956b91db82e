/*
 * Client-side Binder proxy for the rewarded-ad interface named by the descriptor string given to
 * the superclass. Each call builds a parcel with obtainData, writes its arguments in a fixed order
 * (request parcelable before callback binder) and sends it under its own transaction code. The
 * setter and load calls go through transactAndRecycle. getVideoController goes through
 * transactAndRead and decodes a binder from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardedAdProxy extends RemoteProxy implements RewardedAdInterface {
   public RewardedAdProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAd", 5);
   }

   @Override
   public final void loadRewardedAdWithOptions(AdRequestParcel request, RewardedLoadCallback callback) {
      Parcel data = this.obtainData();
      ParcelUtils.writeParcelable(data, request);
      ParcelUtils.writeBinder(data, callback);
      this.transactAndRecycle(data, 14);
   }

   @Override
   public final ControllerBinder getVideoController() {
      // The reply parcel is recycled only after the strong binder has been read from it and
      // converted, because reading from a recycled parcel is not valid.
      Parcel reply = this.transactAndRead(this.obtainData(), 12);
      ControllerBinder controller = ControllerBinderStub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return controller;
   }

   @Override
   public final void setAppEventListener(MediaUri listener) {
      Parcel data = this.obtainData();
      ParcelUtils.writeBinder(data, listener);
      this.transactAndRecycle(data, 5);
   }

   @Override
   public final void setFullScreenContentCallback(FullScreenCallback callback) {
      Parcel data = this.obtainData();
      ParcelUtils.writeBinder(data, callback);
      this.transactAndRecycle(data, 2);
   }

   @Override
   public final void loadRewardedAd(AdRequestParcel request, RewardedLoadCallback callback) {
      Parcel data = this.obtainData();
      ParcelUtils.writeParcelable(data, request);
      ParcelUtils.writeBinder(data, callback);
      this.transactAndRecycle(data, 1);
   }
}
