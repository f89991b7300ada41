package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** One person in the co-host room (ParticipantEntry is one): the name that the person's tile shows. */
interface Participant {
    val name: String
}

/**
 * A participant's tile (Dimens.Avatar): a rounded box on the raised colour, the size the modifier
 * gives (StreamScreenContent2 block 5 gives it 3:4), with the label, else the participant's name,
 * at its bottom start where showName is set.
 */
@Composable
fun ParticipantTile(participant: Participant?, label: String?, modifier: Modifier, showName: Boolean) {
    val colors = LocalAppColors.current
    Box(modifier.clip(RoundedCornerShape(12.dp)).background(colors.iconBackground)) {
        if (showName) {
            Text(label ?: participant?.name.orEmpty(), Modifier.align(Alignment.BottomStart).padding(8.dp), color = colors.textMuted)
        }
    }
}

/** ParticipantTile for the Java UI (Dimens.Avatar), run on the served composer behind its Composer. */
fun participantTile(participant: Participant?, label: String?, modifier: Modifier, showName: Boolean, composer: unnamed.Composer) =
    ServedCall.run(composer) { ParticipantTile(participant, label, modifier, showName) }
