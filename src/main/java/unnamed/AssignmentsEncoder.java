package unnamed;

public final class AssignmentsEncoder implements MessageEncoder {

   public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();

   public static final FieldKey ASSIGNMENTS_KEY = FieldKey.of("assignments");

   @Override
   public void encode(Object message, Object stream) {
      AssignmentsState assignmentsLiveData = (AssignmentsState) message;
      EncodingContext streamEncoder = (EncodingContext) stream;
      var assignments = ((AssignmentsStateImpl)assignmentsLiveData).assignments;
      streamEncoder.add(ASSIGNMENTS_KEY, assignments);
   }
}
