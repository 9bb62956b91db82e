/*
 * Firebase ObjectEncoder that writes an AssignmentsState as one field named assignments, read from
 * the AssignmentsStateImpl the message is cast to.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class AssignmentsEncoder implements ObjectEncoder {

   public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();

   public static final FieldDescriptor ASSIGNMENTS_KEY = FieldDescriptor.of("assignments");

   @Override
   public void encode(Object message, Object stream) throws IOException {
      AssignmentsState assignmentsLiveData = (AssignmentsState) message;
      ObjectEncoderContext streamEncoder = (ObjectEncoderContext) stream;
      // This cast requires the message to be an AssignmentsStateImpl; any other AssignmentsState
      // throws ClassCastException.
      var assignments = ((AssignmentsStateImpl)assignmentsLiveData).assignments;
      streamEncoder.add(ASSIGNMENTS_KEY, assignments);
   }
}
