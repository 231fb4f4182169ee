package net.sourceforge.galvira;

import android.os.MessageQueue;

/**
 *  Class for get when it is inactive the queue of messages, to lower the counter
 *  that suspends the update of the screen information
 *  This class implements the interface : MessageQueue.IdleHandler
 *
 */
class MessageQueueIdle implements MessageQueue.IdleHandler {

    private MainActivity mMainActivity;

    /**
     * A constructor
     *  @param oMainActivity                Instance of this main activity, to used it
     */
    MessageQueueIdle(MainActivity oMainActivity){
        mMainActivity = oMainActivity;
    }

    /**
     *  This function is executed when it is inactive the queue of messages,
     *  decrement a variable iNumSuspendToUpdateScreenInformation while it is greater than zero
     *
     * @return     Always true, to keep this handler registered
     */
    @Override
    public boolean queueIdle() {
        // The array itself is the lock, so the count stays consistent only if code that changes it
        // also locks this same array.
        synchronized (mMainActivity.iNumSuspendToUpdateScreenInformation) {

            // Each idle pass removes one suspension and never goes below zero: 2 becomes 1, then
            // 0, then stays 0.
            if(mMainActivity.iNumSuspendToUpdateScreenInformation[0] > 0) {
                mMainActivity.iNumSuspendToUpdateScreenInformation[0]--;
            }

            return true;

        } // synchronized (mMainActivity.iNumSuspendToUpdateScreenInformation)
    } // queueIdle()
}
