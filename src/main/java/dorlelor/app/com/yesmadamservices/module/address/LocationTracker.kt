package dorlelor.app.com.yesmadamservices.module.address

import android.content.Context

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

import dorlelor.app.com.yesmadamservices.core.logger.Log
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs

class LocationTracker {

    /**
     * Listeners added here fire once and are then removed, so calls do not accumulate them.
     */
    fun updateLocation(context: Context) {
        val database = FirebaseDatabase.getInstance()

        // Add data to database
        val locationRef = database.getReference("testLocation")
        // Here the coordinates are stored as one "latitude,longitude" string, unlike the object
        // written to "location".
        locationRef.setValue("28.6170807,77.3797902")

        // Read data from database
        locationRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })


        val readDataRef: Query = database.getReference("dataToRead")
        readDataRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                dataSnapshot.exists()
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })

        val userFavouriteLocationsReference = FirebaseDatabase.getInstance().getReference("location")
        userFavouriteLocationsReference.setValue(LocationDetails(28.6170807, 77.3797902))

        // This is the same path written just above, so the listener receives that value.
        val locationsRef = FirebaseDatabase.getInstance().getReference("location")
        locationsRef.addListenerForSingleValueEvent(object : ValueEventListener {

            override fun onCancelled(p0: DatabaseError) {
                Log.info(p0.toString())
            }

            // A dialog is shown when the value is read, using the context passed in when the listener
            // was added.
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {

                    val value = snapshot.getValue(LocationDetails::class.java)

                    // Create dialog
                    val dialog = Dialogs.appDialog(context, value.toString())
                    dialog.show()


                }
            }
        })
    }

    /**
     * The defaults give the no-argument constructor that Firebase's getValue needs to map a
     * snapshot.
     */
    data class LocationDetails(
        val latitude: Double = 0.0,
        val longitude: Double = 0.0
    )
}
