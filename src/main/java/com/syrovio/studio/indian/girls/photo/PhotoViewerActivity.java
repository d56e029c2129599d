/*
 * Concrete viewer with no overrides; its behaviour comes from BasePhotoViewerActivity.
 */
package com.syrovio.studio.indian.girls.photo;

import com.dalneza.BasePhotoViewerActivity;

public class PhotoViewerActivity extends BasePhotoViewerActivity
{
}
